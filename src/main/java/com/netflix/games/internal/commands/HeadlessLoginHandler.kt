/*
 * Receives four broadcast intent actions and runs the matching account operation on the platform's
 * UserAgent. Login, logout and profile switch each reply with a completion broadcast that echoes
 * the caller's request id. Login is the only operation that waits on two sources: first the
 * UserAgent login status, then a player-access event delivered through a temporary
 * AccessEventHandler registered with the access API, with both bounded by one timeout. Profile
 * switch reads the player id directly from the selected profile. Guest creation hands its result
 * to GuestAccountCallback and sends nothing from here.
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.netflix.games.NetflixGames
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessEventType
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent

import javax.security.auth.login.LoginException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Handles headless login, logout, profile switch and guest account commands.
 */
internal object HeadlessLoginHandler : IntentCommandHandler("nf_LoginCommands") {
    /**
     * One budget of 20000 ms covers both the login call and the later wait for access gained,
     * because withTimeout wraps both steps.
     */
    private const val HEADLESS_LOGIN_TIMEOUT_MS = 20000L

    // Intent Actions
    private const val ACTION_HEADLESS_LOGIN = "com.netflixgames.HEADLESS_LOGIN"
    private const val ACTION_HEADLESS_LOGIN_COMPLETE = "com.netflixgames.HEADLESS_LOGIN_COMPLETE"
    private const val ACTION_HEADLESS_LOGOUT = "com.netflixgames.HEADLESS_LOGOUT"
    private const val ACTION_HEADLESS_LOGOUT_COMPLETE = "com.netflixgames.HEADLESS_LOGOUT_COMPLETE"
    private const val ACTION_HEADLESS_CREATE_GUEST_ACCOUNT = "com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT"
    private const val ACTION_HEADLESS_PROFILE_SWITCH = "com.netflixgames.HEADLESS_PROFILE_SWITCH"
    private const val ACTION_HEADLESS_PROFILE_SWITCH_COMPLETE = "com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE"

    // Intent Extras
    private const val EXTRA_REQUEST_ID = "requestId"
    private const val EXTRA_EMAIL = "email"
    private const val EXTRA_PASSWORD = "password"
    private const val EXTRA_PROFILE_GUID = "profileGuid"
    private const val EXTRA_PROFILE_PIN = "profilePin"
    private const val EXTRA_SUCCESS = "success"
    private const val EXTRA_UCID = "ucid"

    /**
     * Only these four incoming actions are registered; the *_COMPLETE actions are outgoing replies
     * and are never routed back into this handler.
     */
    override fun actions(): List<IntentFilter> {
        return listOf(
            ACTION_HEADLESS_LOGIN,
            ACTION_HEADLESS_LOGOUT,
            ACTION_HEADLESS_PROFILE_SWITCH,
            ACTION_HEADLESS_CREATE_GUEST_ACCOUNT,
        ).map { IntentFilter(it) }
    }

    // Data class for profile switch result
    private data class ProfileSwitchResult(
        val success: Boolean,
        val playerId: String?,
    )

    /**
     * Performs headless login and returns the playerId.
     * Uses EventHandler to detect ACCESS_GAINED event and retrieve the playerId.
     * @return playerId if login successful, null otherwise or on timeout
     */
    private suspend fun headlessLogin(
        userAgent: UserAgent,
        email: String,
        password: String,
    ): String? {
        return try {
            // When the budget runs out, withTimeout throws TimeoutCancellationException, which the
            // outer catch turns into a null player id instead of propagating.
            withTimeout(HEADLESS_LOGIN_TIMEOUT_MS) {
                // The handler is registered before loginUser runs, so an ACCESS_GAINED event fired
                // during login still completes the deferred instead of being missed.
                val accessEventHandler = AccessEventHandler()
                NetflixGames
                    .getInstance()
                    .accessApi
                    .registerEventHandler(accessEventHandler)

                try {
                    var playerId: String? = null
                    val status = userAgent.loginUser(
                        LoginParams.NativeLoginParams(
                            email,
                            password,
                            // No screen follows a headless login: the first adult profile is picked for the player.
                            autoProfileSelect = true,
                        ),
                    )

                    // On a failed login status, playerId stays null and the code never waits for
                    // an access event.
                    if (!status.status.isSucceeded()) {
                        Log.warn(logTag(), "Headless login failed with ${status.status.statusCode()}")
                    } else {
                        Log.info(logTag(), "Headless login user complete with ${status.status}")
                        Log.info(logTag(), "Waiting for player access gained...")
                        playerId =
                            try {
                                // This suspends until the handler completes its deferred. If the
                                // handler completed it exceptionally with LoginException (for a
                                // null playerId), that exception is rethrown here and caught
                                // below, which yields null.
                                val id = accessEventHandler.awaitPlayerId()
                                Log.info(logTag(), "Player access gained with playerId $id")
                                id
                            } catch (e: Exception) {
                                Log.exception(
                                    logTag(),
                                    "Headless login failed while waiting for access gained",
                                    e,
                                )
                                null
                            }
                    }

                    playerId
                } finally {
                    // The finally block unregisters the handler on every exit path, including
                    // timeout cancellation, so handlers do not pile up across repeated logins.
                    NetflixGames.getInstance().accessApi.unregisterEventHandler(accessEventHandler)
                }
            }
        } catch (e: TimeoutCancellationException) {
            Log.warn(logTag(), "Headless login timed out after ${HEADLESS_LOGIN_TIMEOUT_MS}ms")
            null
        }
    }

    /**
     * Switches to the specified profile.
     * @return ProfileSwitchResult with success status and playerId
     */
    private suspend fun switchProfile(
        userAgent: UserAgent,
        profileGuid: String,
        profilePin: String?,
    ): ProfileSwitchResult {
        Log.info(logTag(), "Switching to profile: $profileGuid")
        val profileStatus = userAgent.selectProfile(profileGuid, profilePin)
        // Only an exact StatusCode.OK counts as success; any other code reports false.
        val success = profileStatus.status.statusCode() == StatusCode.OK
        if (!success) {
            Log.error(logTag(), "Profile switch failed with ${profileStatus.status}")
        }
        // The player id is read even when success is false, and it is null when no profile came
        // back.
        val playerId = profileStatus.profile?.ucid
        return ProfileSwitchResult(success, playerId)
    }

    override suspend fun handleCommand(
        context: Context,
        platform: NetflixPlatform,
        intent: Intent,
    ) {
        handleIntent(context, intent, platform)
    }

    private suspend fun handleIntent(
        context: Context,
        intent: Intent,
        platform: NetflixPlatform,
    ) {
        val requestId = intent.getStringExtra(EXTRA_REQUEST_ID)
        // A platform that is not a NetflixPlatformImpl throws ClassCastException, and a missing
        // agent throws IllegalArgumentException. Both happen before the action is inspected, so no
        // reply broadcast is sent in either case.
        val userAgent =
            ((platform as NetflixPlatformImpl).getAgentRepository().getAgent(UserAgent::class.java)
                ?: throw IllegalArgumentException("Required value was null.")) as UserAgent

        val action = intent.action
        // An intent without an action is dropped silently, with no reply.
        if (action == null) {
            return
        }
        when (action) {
            ACTION_HEADLESS_LOGIN -> {
                // A missing email or password extra throws NullPointerException here, so no
                // completion broadcast follows.
                val email = intent.getStringExtra(EXTRA_EMAIL)!!
                val password = intent.getStringExtra(EXTRA_PASSWORD)!!
                val playerId = headlessLogin(userAgent, email, password)
                // Success depends only on whether a player id came back. For example, if loginUser
                // succeeds but no access event arrives within 20000 ms, the reply carries success
                // false and a null ucid.
                val success = playerId != null

                Log.info(logTag(), "Headless login success: $success, sending broadcast")
                val returnIntent = Intent(ACTION_HEADLESS_LOGIN_COMPLETE)
                returnIntent.putExtra(EXTRA_SUCCESS, success)
                // The request id is echoed unchanged so the caller can match this reply to its
                // request; it is null if the caller omitted it.
                returnIntent.putExtra(EXTRA_REQUEST_ID, requestId)
                returnIntent.putExtra(EXTRA_UCID, playerId)
                context.sendBroadcast(returnIntent)
            }

            ACTION_HEADLESS_LOGOUT -> {
                // The logout reply carries no success flag; the returned status is only logged.
                val status = userAgent.logoutUser()
                Log.info(logTag(), "Headless logout ended with $status")
                val response = Intent(ACTION_HEADLESS_LOGOUT_COMPLETE)
                response.putExtra(EXTRA_REQUEST_ID, requestId)
                context.sendBroadcast(response)
            }

            ACTION_HEADLESS_CREATE_GUEST_ACCOUNT -> {
                // No broadcast is sent from here; the callback receives the agent and context so
                // it can do its own follow-up.
                userAgent.signupCreateGuestAccount(GuestAccountCallback(userAgent, context))
            }

            ACTION_HEADLESS_PROFILE_SWITCH -> {
                val profileGuid = intent.getStringExtra(EXTRA_PROFILE_GUID)!!
                // The PIN is optional, and a null value is passed through to selectProfile as is.
                val profilePin = intent.getStringExtra(EXTRA_PROFILE_PIN)
                val result =
                    switchProfile(
                        userAgent,
                        profileGuid,
                        profilePin,
                    )
                val returnIntent = Intent(ACTION_HEADLESS_PROFILE_SWITCH_COMPLETE)
                returnIntent.putExtra(EXTRA_SUCCESS, result.success)
                returnIntent.putExtra(EXTRA_REQUEST_ID, requestId)
                returnIntent.putExtra(EXTRA_UCID, result.playerId)
                context.sendBroadcast(returnIntent)
            }
        }
    }

    /**
     * Custom EventHandler to detect when player access is gained.
     */
    class AccessEventHandler : EventHandler {
        /**
         * A CompletableDeferred completes at most once, so after the first ACCESS_GAINED event any
         * later completion attempts return false and are ignored.
         */
        private val playerIdDeferred = CompletableDeferred<String>()

        suspend fun awaitPlayerId(): String = playerIdDeferred.await()

        /**
         * The UI and transfer callbacks are deliberately empty; only access changes matter for
         * resolving the player id.
         */
        override fun onNetflixUiShown() {}

        override fun onNetflixUiHidden() {}

        override fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) {}

        override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
            // Other event types leave the deferred pending, so the caller keeps waiting until the
            // login timeout cancels it.
            if (event.eventType() == PlayerAccessEventType.ACCESS_GAINED) {
                val playerAccess = event.current
                val playerId = playerAccess?.playerId
                if (playerId != null) {
                    playerIdDeferred.complete(playerId)
                } else {
                    playerIdDeferred.completeExceptionally(
                        LoginException("Access gained but got null playerId"),
                    )
                }
            }
        }
    }
}
