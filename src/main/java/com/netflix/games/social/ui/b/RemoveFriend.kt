/*
 * Removes the friend identified by name through the shared runSocialOperation flow, in the same
 * shape as invitePlayer.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

internal suspend fun com.netflix.games.social.ui.controller.SocialController.removeFriend(
    name: String,
    agent: UserAgent
): NetflixResult<SocialOperationResult> {
    // readerValidation sends the RemoveFriendRequest, and readerRemoveFriendship calls
    // removeFriendship on the database.
    return runSocialOperation(
        name, agent,
        ::readerValidation,
        ::readerRemoveFriendship
    )
}
