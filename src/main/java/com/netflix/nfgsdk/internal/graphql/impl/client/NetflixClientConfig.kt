/*
 * Supplies GraphQlClientConfig values for a given client name and endpoint, and sends HTTP through
 * an MslNetworkExecutor built on the given request sender.
 */
package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo.network.http.HttpEngine
import com.netflix.mediaclient.service.network.NetflixDataRequestSender
import com.netflix.nfgsdk.internal.graphql.api.config.GraphQlClientConfig
import com.netflix.nfgsdk.internal.graphql.impl.network.engine.MslNetworkExecutor
import kotlinx.coroutines.CoroutineDispatcher

class NetflixClientConfig(
    override val clientName: String,
    override val endpoint: String,
    requestSender: NetflixDataRequestSender,
) : GraphQlClientConfig {
    /**
     * Null makes ApolloClientProvider fall back to Dispatchers.IO.
     */
    override val dispatcher: CoroutineDispatcher? = null
    override val networkExecutor: HttpEngine = MslNetworkExecutor(requestSender)
}
