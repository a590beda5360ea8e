/*
 * Fetches the context behind a deep link payload for the current profile. When no profile guid is
 * set, it fails locally with -3 and sends no request.
 */
package com.netflix.games.messaging.deeplinks.service

import com.netflix.games.ApiResult
import com.netflix.games.NetflixResult
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.messaging.deeplinks.remote.DeepLinkClient
import com.netflix.mediaclient.service.user.UserAgent
import java.util.UUID

/**
 * Keeps no state of its own; the profile guid is read from userAgent on every call.
 */
internal class DeepLinkContextService(
    private val userAgent: UserAgent,
    private val client: DeepLinkClient
) {
    /**
     * Each call sends a fresh random UUID as the request id, and the local error carries null
     * extensions.
     */
    suspend fun getDeepLinkContext(payload: String): ApiResult<DeepLinkContext?> =
        userAgent.currentProfileGuid?.let { profileGuid ->
            client.fetchDeepLinkContext(profileGuid, UUID.randomUUID().toString(), payload)
        } ?: ApiResult(
            NetflixResult.withError(
                -3,
                "Profile cuid not found. Getting the deep link context requires a player to be present."
            ),
            null
        )

    /** The same call under the use case's name; no context comes only with an error. */
    suspend fun execute(payload: String): ApiResult<DeepLinkContext> =
        getDeepLinkContext(payload).let { ApiResult(NetflixResult(it.apiError.data, it.apiError.error), it.extensions) }
}
