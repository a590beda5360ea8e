/*
 * Runs one social operation for the stored key through the owner's performSocialOperation and
 * passes it two lambdas: one builds and executes a BlockPlayerRequest from the SDK manager and
 * query, and the other calls blockPlayer on the database with the mutation.
 */
package com.netflix.games.social.ui.viewmodel

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.BlockPlayerRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

internal class DiffLoader(
    private val owner: SocialViewModel,
    private val key: String,
) {
    suspend operator fun invoke(
        agent: UserAgent?,
    ): NetflixResult<SocialOperationResult> =
        owner.performSocialOperation(
            key,
            agent,
            { sdkManager, query ->
                BlockPlayerRequest(
                    sdkManager,
                    query,
                ).execute()
            },
            { database, mutation ->
                database.blockPlayer(mutation)
            },
        )
}
