/*
 * Declares the server calls for deep links, each scoped to a profile guid and tagged with a
 * request id. The aliases name this interface and DeepLinkClientImpl as remote data sources.
 */
package com.netflix.games.messaging.deeplinks.remote

import com.netflix.games.ApiResult
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL

/** The server's deep-link operations, for one profile. */
internal interface DeepLinkClient {
    suspend fun fetchDeepLinkContext(profileGuid: String, requestId: String, payload: String): ApiResult<DeepLinkContext?>

    suspend fun createDeepLink(profileGuid: String, requestId: String, payload: String?): ApiResult<URL>
}

/* The same client under the names the deep-link service gives it. */
internal typealias DeepLinkRemoteDataSource = DeepLinkClient
internal typealias GraphQLDeepLinkRemoteDataSource = DeepLinkClientImpl
