/*
 * Holds the user agent and a discovery query service for the discovery UI, and wires them together
 * in initialize. The query service exists from construction, but initialize is what configures it
 * with the user's GraphQL repository and a ClientInfo. userAgent stays null until initialize runs,
 * so DiscoveryRepoImpl calls fail with "User profile not selected" before then.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.data.DiscoveryQueryService
import com.netflix.games.discovery.data.DiscoveryQueryServiceImpl
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.CpuFrequencyMetricsCollector
import com.netflix.mediaclient.util.SystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.impl.ClientInfo
import com.netflix.nfgsdk.internal.graphql.impl.CpuMetricsProvider

class DiscoveryUiAgentImpl : DiscoveryUiAgent {
    override var userAgent: UserAgent? = null
        private set

    override val queryService: DiscoveryQueryService = DiscoveryQueryServiceImpl()

    /**
     * Initialize the agent with dependencies.
     * */
    fun initialize(
        user: UserAgent
    ) {
        userAgent = user
        val cpuComposer: SystemMetricsCollector =
            CpuFrequencyMetricsCollector.create(user.clientContext.appContext())!!
        val cpuUsageProvider = CpuMetricsProvider(cpuComposer)
        val composer =
            ClientInfo(
                cpuUsageProvider,
                user.clientContext.appContext()
            )
        queryService.configure(user.graphQLRepository, composer)
    }
}
