/*
 * Builds the deep links API for callers: a DeepLinksApiImpl over the given client and user agent,
 * wrapped in a CachingDeepLinksApi that also receives the client.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.core.GamesClient
import com.netflix.games.messaging.cache.CachingDeepLinksApi
import com.netflix.mediaclient.service.user.UserAgent

object DeepLinksApiFactory {
    @JvmStatic
    fun create(
        client: GamesClient,
        userAgent: UserAgent,
    ): DeepLinksApi {
        return CachingDeepLinksApi(
            DeepLinksApiImpl(client = client, userAgent = userAgent),
            client
        )
    }
}
