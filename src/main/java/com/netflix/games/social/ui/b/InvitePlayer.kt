/*
 * Invites the player identified by code through the shared runSocialOperation flow.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

internal suspend fun com.netflix.games.social.ui.controller.SocialController.invitePlayer(
    code: String,
    metricName: UserAgent
): NetflixResult<SocialOperationResult> {
    // pathMetricsFetch sends the InvitePlayerRequest, and pathInviteAction records the invite in
    // the database.
    return runSocialOperation(
        code, metricName,
        ::pathMetricsFetch,
        ::pathInviteAction
    )
}
