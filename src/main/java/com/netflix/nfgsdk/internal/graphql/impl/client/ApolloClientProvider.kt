/*
 * Builds one ApolloClient eagerly when constructed from a GraphQlClientConfig and exposes it
 * read-only. Calls run on the config's dispatcher, or Dispatchers.IO when that is null. They go to
 * the configured endpoint through the config's HTTP engine, with a client-name interceptor on the
 * transport and a persisted-query interceptor on the client.
 */
package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.network.http.HttpNetworkTransport
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.nfgsdk.internal.graphql.api.config.GraphQlClientConfig
import com.netflix.nfgsdk.internal.graphql.impl.request.ClientNameInterceptor
import com.netflix.nfgsdk.internal.graphql.impl.request.PersistedQueryInterceptor
import com.netflix.nfgsdk.internal.qoe.api.QoeService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ApolloClientProvider(
    private val config: GraphQlClientConfig
) {
    private val dispatcher: CoroutineDispatcher = config.dispatcher ?: Dispatchers.IO

    val apolloClient: ApolloClient

    init {
        Log.d(logTag, "Building ApolloClient")
        apolloClient =
            ApolloClient.Builder()
                .dispatcher(dispatcher)
                .networkTransport(
                    HttpNetworkTransport.Builder()
                        .serverUrl(config.endpoint)
                        .addInterceptor(ClientNameInterceptor(config.clientName))
                        .httpEngine(config.networkExecutor)
                        .apply {
                            // exposeErrorBody is called only when QoeService has an instance and
                            // that instance has a context; otherwise the transport is built
                            // without it.
                            QoeService.getInstance()?.context()?.let { exposeErrorBody(it.transportSetting()) }
                        }
                        .build(),
                )
                .addInterceptor(PersistedQueryInterceptor(HttpMethod.Post, HttpMethod.Post))
                .build()
    }

    companion object : LogTag("NetflixApolloClient")
}
