/*
 * A headless command for one action that opens the social modal for the player whose GUID arrives
 * in the playerGuid extra.
 */
package com.netflix.games.internal.headless

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatform

object SocialCommands : HeadlessCommands("nf_SocialCommands") {
    override fun intentFilters(): List<IntentFilter> {
        return listOf(IntentFilter("com.netflixgames.HEADLESS_SHOW_SOCIAL_ACTION_SHEET"))
    }

    override suspend fun handleCommand(
        context: Context,
        platform: NetflixPlatform,
        intent: Intent
    ) {
        // An intent without that string extra is dropped silently, with no modal and no broadcast
        // back.
        val playerGuid = intent.getStringExtra("playerGuid") ?: return
        NetflixGames.getInstance().socialApi.showSocialModal(playerGuid)
    }
}
