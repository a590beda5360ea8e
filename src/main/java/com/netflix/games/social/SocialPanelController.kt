/*
 * Each method passes its arguments unchanged to the matching SocialUtil call, and SocialUtil picks
 * between the web app and the native screens. Only the player card takes the add-friend flag.
 */
package com.netflix.games.social

import android.content.Context

/**
 * Opens the social panels that the game asks for through the SDK's UI API (SdkUiImpl): the
 * player card, and the block and report confirmations, in the web app or the native screens as
 * [SocialUtil] chooses.
 */
object SocialPanelController {
    fun openSocialPanel(context: Context, playerId: String, showAddFriendingCta: Boolean) =
        SocialUtil.showPlayerCard(context, playerId, showAddFriendingCta)

    fun openBlockPanel(context: Context, playerId: String) = SocialUtil.showBlockConfirmation(context, playerId)

    fun openReportPanel(context: Context, playerId: String) = SocialUtil.showReportConfirmation(context, playerId)
}
