/*
 * Runs a FetchSocialPlayersOperation built from controller state and returns its PlayerModel list
 * result.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.NetflixResult

internal suspend fun com.netflix.games.social.ui.controller.SocialController.fetchSocialPlayers(): NetflixResult<List<com.netflix.games.social.ui.models.PlayerModel>> {
    // The app player id comes from the ZenvaDexSession singleton, not from the controller.
    return com.netflix.games.social.operations.FetchSocialPlayersOperation(
        player,
        isSdkLogin,
        appId,
        appPlayerSessionId,
        com.netflix.nfgsdk.internal.zenvadex.session.ZenvaDexSession.instance.getAppPlayerId(),
        networkClient
    ).execute()
}
