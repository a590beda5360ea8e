/*
 * Requests a new deep link URL for the current profile, with an optional payload. Without a
 * profile guid it returns -3 at once and calls no client.
 */
package com.netflix.games.messaging.deeplinks.service

import com.netflix.games.ApiResult
import com.netflix.games.NetflixResult
import com.netflix.games.messaging.deeplinks.remote.DeepLinkClient
import com.netflix.mediaclient.service.user.UserAgent
import java.net.URL
import java.util.UUID

internal class DeepLinkCreationService(
    private val userAgent: UserAgent,
    private val client: DeepLinkClient
) {
    /**
     * A fresh random UUID is the request id on every call, and a null payload is passed through
     * unchanged.
     */
    suspend fun createDeepLink(payload: String?): ApiResult<URL> =
        userAgent.currentProfileGuid?.let { profileGuid ->
            client.createDeepLink(profileGuid, UUID.randomUUID().toString(), payload)
        } ?: ApiResult(
            NetflixResult.withError(
                -3,
                "Profile cuid not found. Generating a deep link requires a player to be present."
            ),
            null
        )

    /** The same call under the use case's name. */
    suspend fun execute(payload: String?) = createDeepLink(payload)
}
