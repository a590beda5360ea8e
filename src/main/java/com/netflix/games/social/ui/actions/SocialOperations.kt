package com.netflix.games.social.ui.actions

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

/** The social agent's operation that the social service runs for SocialApi.removeFriend. */
interface SocialOperations {
    /** Removes the friendship with [assetId] on the server and in the social database. */
    suspend fun ensureSocialEntry(assetId: String): NetflixResult<SocialOperationResult>
}
