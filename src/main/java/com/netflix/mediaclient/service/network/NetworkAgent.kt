/*
 * Contract for the network agent: the network manager, API endpoints, the data request timeout in
 * milliseconds and the GraphQL repository, together with the request sending inherited from
 * NetflixDataRequestSender.
 */
package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.net.NetworkManager
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.webclient.ApiEndpoints
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

interface NetworkAgent : Agent, NetflixDataRequestSender {
    companion object {
        const val NAME = "NetworkAgent"
    }

    val networkManager: NetworkManager?
    val apiEndpointRegistry: ApiEndpoints?
    val dataRequestTimeout: Int
    override val graphQLRepository: GraphQLRepository
}
