/*
 * A headless command set that listens for two player-access actions and runs the matching call on
 * the games singleton's access API. It then broadcasts a matching _COMPLETE action so the sender
 * can tell the work finished.
 */
package com.netflix.games.internal.headless

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.AccessApiImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform

object AccessCommands : HeadlessCommands("nf_AccessCommands") {
    override fun intentFilters(): List<IntentFilter> {
        return listOf(
            "com.netflix.games.CHECK_PLAYER_ACCESS",
            "com.netflix.games.RESET_LAST_PLAYER_ACCESS"
        ).map { IntentFilter(it) }
    }

    override suspend fun handleCommand(
        context: Context,
        platform: NetflixPlatform,
        intent: Intent,
    ) {
        // An intent with no action returns without doing anything, and an action other than the
        // two registered ones matches no branch and is ignored.
        when (intent.action ?: return) {
            "com.netflix.games.RESET_LAST_PLAYER_ACCESS" -> {
                (NetflixGames.getInstance().accessApi as AccessApiImpl).resetLastPlayerAccess()
                // The completion broadcast is sent only after resetLastPlayerAccess returns, and
                // the cast throws ClassCastException if accessApi is another implementation.
                Log.debug(logTag, "Sending broadcast RESET_LAST_PLAYER_ACCESS_COMPLETE")
                context.sendBroadcast(Intent("com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE"))
            }
            "com.netflix.games.CHECK_PLAYER_ACCESS" -> {
                (NetflixGames.getInstance().accessApi as AccessApiImpl).checkPlayerAccess()
                Log.debug(logTag, "Sending broadcast CHECK_PLAYER_ACCESS_COMPLETE")
                context.sendBroadcast(Intent("com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE"))
            }
        }
    }
}
