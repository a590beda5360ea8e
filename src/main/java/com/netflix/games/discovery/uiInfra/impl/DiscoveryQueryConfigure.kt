package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.data.DiscoveryQueryService
import com.netflix.nfgsdk.internal.graphql.impl.ClientInfo
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * The discovery agent's form of [DiscoveryQueryService.configure]: the service's queries (menu page,
 * game, section) need only the repository; the client info (the device's capabilities and form
 * factor) is what the home query carries, which the service doesn't run.
 */
internal fun DiscoveryQueryService.configure(repository: GraphQLRepository, clientInfo: ClientInfo) =
    configure(repository)
