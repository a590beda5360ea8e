/*
 * Builds the GraphQL repository in one chain: the endpoint URI and the sender go into a client
 * config, the config yields an Apollo client, and that client is wrapped and handed to the request
 * executor that is returned.
 */
package com.netflix.clients

import com.netflix.mediaclient.service.network.NetflixDataRequestSender
import com.netflix.mediaclient.service.webclient.ApiEndpoints
import com.netflix.nfgsdk.internal.graphql.impl.RequestExecutorImpl
import com.netflix.nfgsdk.internal.graphql.impl.client.ApolloClientProvider
import com.netflix.nfgsdk.internal.graphql.impl.client.ClientWrapper
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixClientConfig
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository

/**
 * Makes the GraphQL repository of the network agent: an Apollo client whose requests the data request
 * sender sends over MSL.
 */
class GraphQLClientFactory {
    fun create(endpoints: ApiEndpoints, sender: NetflixDataRequestSender): GraphQLRepository {
        // The URI is built from the given endpoints for the fixed path, so the GraphQL host
        // follows whichever endpoints the caller passes in.
        val config = NetflixClientConfig(CLIENT_NAME, endpoints.getUri(GRAPHQL_PATH), sender)
        return RequestExecutorImpl(ClientWrapper(ApolloClientProvider(config).apolloClient))
    }

    companion object {
        private const val CLIENT_NAME = "nfgsdk-android"
        private const val GRAPHQL_PATH = "/graphql"
    }
}
