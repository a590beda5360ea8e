/*
 * Wraps the social service's calls in a callback style. Each data request runs on this class's own
 * coroutine context, which is Dispatchers.IO by default. The result passes through logResult and
 * is then delivered on the main dispatcher. Modal requests launch straight on the main dispatcher,
 * and handler registration goes to the service at once on the caller's thread. Only removeFriend
 * changes a result, by rewriting two service error codes before the caller sees it.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.profiles.Profile
import com.netflix.games.api.ApiLogger
import com.netflix.games.api.ApiMetrics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Because this class is its own CoroutineScope, a launch call with no dispatcher runs on
 * coroutineContext, so passing a different context changes where the service calls run.
 */
internal class SocialApiImpl(
    private val service : SocialService,
    override val metrics : ApiMetrics,
    override val tag : String = Tag,
    override val coroutineContext : CoroutineContext = Dispatchers.IO
) : ApiLogger, SocialApi, CoroutineScope
{
    companion object
    {
        private const val Tag = "nf_socialApiImpl"
    }

    override fun getBlocks(callback : Callback<List<Profile>>)
    {
        launch()
        {
            val result = service.fetchBlockedProfiles().logResult()
            // The callback is invoked on the main dispatcher, so callers can update UI state
            // without switching threads themselves.
            withContext(Dispatchers.Main)
            {
                callback.onResult(result)
            }
        }
    }

    override fun getFriends(callback: Callback<List<Profile>>)
    {
        logInfo("listFriendships(callback=$callback)")
        launch()
        {
            val result = service.fetchProfiles().logResult()
            withContext(Dispatchers.Main)
            {
                callback.onResult(result)
            }
        }
    }

    override fun getPresenceInfo(playerIds: List<String>, callback: Callback<Map<String, PresenceInfoResult>>)
    {
        logInfo("getPlayersPresence(playerIds=$playerIds, callback=$callback)")
        launch()
        {
            val result = service.fetchPresence(playerIds).logResult()
            withContext(Dispatchers.Main)
            {
                callback.onResult(result)
            }
        }
    }

    // The handler is passed on at once, with no coroutine or logging, and runs on whatever thread
    // calls this method.
    override fun registerEventHandler(handler: SocialEventHandler)
    {
        service
            .addEventHandler(handler)
    }

    override fun removeFriend(playerId: String, callback: Callback<String>)
    {
        logInfo("removeFriend(callback=$callback)")

        launch()
        {
            // The result of ensureEntry is logged first and then inspected inside let, so it
            // refers to that logged result.
            service
                .ensureEntry(playerId)
                .logResult()
                .let()
                {
                    withContext(Dispatchers.Main)
                    {
                        // Map the service's error codes to the ones reported to the caller
                        when
                        {
                            // For example, a service error with code -6109 reaches the caller as
                            // -8004 with the ErrorCodes string for -8004, and -6103 becomes -8003.
                            // Any other result, success or error, passes through unchanged.
                            it.error?.code == -6109 -> callback.onResult(NetflixResult.withError(-8004, ErrorCodes.getErrorString(-8004)))

                            it.error?.code == -6103 -> callback.onResult(NetflixResult.withError(-8003, ErrorCodes.getErrorString(-8003)))
                            else -> callback.onResult(it)
                        }
                    }
                }
        }
    }

    override fun showBlockPlayerModal(playerId: String)
    {
        // This call returns at once, the panel call runs on the main dispatcher, and no result or
        // error is reported back.
        launch(Dispatchers.Main)
        {
            service
                .showBlockPlayerPanel(playerId)
        }
    }

    override fun showReportPlayerModal(playerId: String)
    {
        launch(Dispatchers.Main)
        {
            service
                .reportPlayer(playerId)
        }
    }

    override fun showSocialModal(playerId: String)
    {
        launch(Dispatchers.Main)
        {
            service
                .showSocialPlayerPanel(playerId)
        }
    }

    // Removal goes to the service on the calling thread, the same way registerEventHandler does.
    override fun unregisterEventHandler(handler: SocialEventHandler)
    {
        service
            .removeEventHandler(handler)
    }
}
