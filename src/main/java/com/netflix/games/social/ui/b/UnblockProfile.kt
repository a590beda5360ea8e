/*
 * Unblocks a profile through runSocialOperation, giving it a network step that executes a
 * SnapshotRequest and a database step that calls unblockPlayer.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SnapshotRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

internal suspend fun SocialUiAgentImpl.unblockProfile(profileId: String, userAgent: UserAgent): NetflixResult<SocialOperationResult> {
    return runSocialOperation(
            profileId,
            userAgent,
            { c, blockedProfileId -> SnapshotRequest(c, blockedProfileId).execute() },
            { database, player -> database.unblockPlayer(player) }
    )
}
