/*
 * Adapts the platform, user agent, session and helper types to the names the access service calls,
 * each as a one-line extension or thin wrapper. The only logic is the event-dispatcher lookup,
 * which takes the app context's lock to find or build its EventManager and wraps it in a
 * PlayerEventDispatcher that holds nothing else.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.GuestAccountData
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.EventManager
import com.netflix.nfgsdk.internal.GameAppContext

/* The platform, user agent and app context as the access service calls them. */

/** Whether the platform has started. */
internal fun NetflixPlatform.isInitialized(): Boolean = isReady()

/** Waits for the platform's start and gives its status. */
internal suspend fun NetflixPlatform.awaitInitialization(): Status = fetchStatus()

/** Tells [onChange] of each change of the user's status (login, logout, profile, transfer). */
internal fun UserAgent.addListener(onChange: () -> Unit) = addListener(object : UserStatusListener {
    // onChange runs only from onUserStatusChanged; the listener's other callbacks keep their
    // interface defaults and never reach it.
    override fun onUserStatusChanged() = onChange()
})

/** The guest's player id, which a transfer hands to the player's account. */
internal fun GuestAccountData.getGuestId(): String = playerId

/** The guest's authorization for the transfer. */
internal fun GuestAccountData.getGuestToken(): String? = authCode

internal fun UserProfile.getUcid(): String = ucid

/** The game's player event handlers: those the game added, told of access changes and transfers. */
internal class PlayerEventDispatcher(private val manager: EventManager) {
    /**
     * Every method forwards straight to the manager, so two dispatchers over the same EventManager
     * behave alike and a new one can be made on each lookup.
     */
    fun addHandler(handler: EventHandler) = manager.register(handler)

    fun removeHandler(handler: EventHandler) = manager.unregister(handler)

    fun onPlayerAccessChanged(event: PlayerAccessEvent) = manager.notifyPlayerAccessChanged(event)

    fun onPlayerTransfer(info: PlayerTransferInfo) = manager.notifyPlayerTransfer(info)
}

/** The app context's event manager (made on first use; making one installs it in the context). */
internal fun GameAppContext.getEventDispatcher(): PlayerEventDispatcher =
    PlayerEventDispatcher(synchronized(this) { getEventRegistry() as EventManager? ?: EventManager(this) })

/** The game's current play session id. */
internal fun com.netflix.nfgsdk.internal.gamesession.GameSessionAgent.getSessionId(): String? = getGamePlaySessionId()

/** The player token is the authorization code that the server vends for the signed-in player. */
internal typealias PlayerTokenRequest = AuthCodeRequest

/**
 * The fetch suspends and runs for the user agent passed in, so the result belongs to whoever that
 * agent has signed in at the time of the call.
 */
internal suspend fun AuthCodeRequest.execute(userAgent: UserAgent) = fetchAuthCode(userAgent)

internal fun AuthCodeRequest.logResult(result: com.netflix.games.NetflixResult<String>) = reportResult(result)

internal fun ParentalGateLogger.logResult(result: ParentalGateResult) = logEnd(result)

/** A status code's number. */
internal fun com.netflix.mediaclient.StatusCode.code(): Int = getValue()
