/*
 * Builds and runs the player access check for each request. The factory receives the request's
 * context, platform, user and session objects, and the check it makes reads only the user agent,
 * the snapshot, the session's play-session id, the request id and the analytics tracker. execute
 * logs a start event, runs check, then logs an end event with the outcome, status code and elapsed
 * time. check picks the state from the user agent's user state and the snapshot's feature flags.
 * Every result carries the request id as its trace id.
 */
package com.netflix.nfgsdk.internal

import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheck
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.games.analytics.AnalyticsTracker
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.Clock
import com.netflix.games.player.access.AccessResult
import com.netflix.games.player.access.CheckAccessResult
import com.netflix.games.player.access.CheckAccessState
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserSnapshot
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.nfgsdk.internal.session.GameSession

/** One player access check: where the player stands now, and the screen the SDK shows next. */
interface AccessCheck {
    suspend fun execute(): CheckAccessResult
}

/** Makes the access check that the access service runs for each request. */
interface AccessCheckFactory {
    fun create(
        appContext: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        logger: ClLogger,
        userSnapshot: UserSnapshot,
        session: GameSession,
        requestId: String,
        analytics: AnalyticsTracker,
    ): AccessCheck
}

class DefaultAccessCheckFactory : AccessCheckFactory {
    /**
     * The check gets the play-session id from the session as it is when the check is created; the
     * session object itself is not kept.
     */
    override fun create(
        appContext: GameAppContext,
        platform: NetflixPlatform,
        userAgent: UserAgent,
        logger: ClLogger,
        userSnapshot: UserSnapshot,
        session: GameSession,
        requestId: String,
        analytics: AnalyticsTracker,
    ): AccessCheck = UserAccessCheck(userAgent, userSnapshot, session.getGamePlaySessionId(), requestId, analytics)
}

/** The game's play sessions, as the access service is handed them (the platform's game session agent makes them). */
class SessionFactory(private val appContext: GameAppContext)

/**
 * Checks access from the user agent: a signed-in player with a profile has access (or is sent to
 * the profile gate or the discovery home that the config names) unless another game on the device
 * signed the account out since; a signed-out one is signed in by SSO where the device has a token,
 * else sent to the login screen.
 */
internal class UserAccessCheck(
    private val userAgent: UserAgent,
    private val snapshot: UserSnapshot,
    private val sessionId: String?,
    private val requestId: String,
    private val analytics: AnalyticsTracker,
) : AccessCheck {
    override suspend fun execute(): CheckAccessResult {
        // The duration runs from before the start event to after check, so it includes the start
        // event's logging and any SSO flow.
        val start = Clock.now()
        analytics.logEvent(PlayerAccessCheck(sessionId, null, NetflixPlatformProvider.getGameSdkType(), null))
        val result = check()
        // The status code may be null; its value and name then go into the end event as null.
        val code = result.status.getStatusCode()
        // The first field is true only for PLAYER_ACCESS_OK, so gates, discovery screens, sign-up,
        // registration and login outcomes all log false. The session id fills two of the fields.
        analytics.logEvent(
            PlayerAccessCheckEnd(
                result.state == CheckAccessState.PLAYER_ACCESS_OK, sessionId, null, 1L,
                code?.getValue()?.toString(), code?.name, Clock.now() - start, sessionId, null,
                NetflixPlatformProvider.getGameSdkType(), null,
            ),
        )
        return result
    }

    /**
     * The signed-in branch reads the user state a second time to tell a forced profile selection
     * from an ordinary sign-in. Any state not listed here goes to the user agent's SSO flow.
     */
    private suspend fun check(): CheckAccessResult = when (userAgent.getUserState()) {
        UserAgent.UserState.SignedIn, UserAgent.UserState.SignedInForceSelectProfile ->
            // Another game on the device signed the account out: so does this one (OnlineCheckAccessWorkflow's shared logout check).
            if (userAgent.performSharedLogoutCheck(userAgent.getAccountGuid())) {
                // The shared logout is requested before PLAYER_ACCESS_LOST is returned. The
                // profile gate and discovery checks are skipped for an account that was signed out
                // this way.
                userAgent.requestSharedLogout()
                result(CheckAccessState.PLAYER_ACCESS_LOST)
            } else if (userAgent.getUserState() == UserAgent.UserState.SignedInForceSelectProfile ||
                userAgent.shouldShowProfileGateOrMenu()
            ) {
                // A forced or requested profile choice goes to the discovery gate when the
                // snapshot enables it, else to the classic gate with reason unknown.
                if (snapshot.isDiscoveryProfileGateEnabled()) {
                    result(CheckAccessState.SHOW_DISCOVERY_PROFILE_GATE)
                } else {
                    CheckAccessResult(
                        CheckAccessState.SHOW_PROFILE_GATE, CommonStatus.OK, requestId,
                        profileGateReason = ProfileGateReason.unknown, traceId = requestId,
                    )
                }
            } else if (snapshot.isDiscoveryHomeEnabled()) {
                // When no gate is needed, the discovery home flag still sends a fully signed-in
                // player there instead of granting access directly.
                result(CheckAccessState.SHOW_DISCOVERY_HOME)
            } else {
                result(CheckAccessState.PLAYER_ACCESS_OK)
            }
        UserAgent.UserState.SignedInAwaitFinishSignup -> result(CheckAccessState.SHOW_COPY_LINK)
        UserAgent.UserState.SignedInAwaitTos -> result(CheckAccessState.SHOW_REGISTRATION_SCREEN)
        else -> userAgent.startSsoFlow().toCheckAccessResult()
    }

    /**
     * Every outcome chosen here directly reports CommonStatus.OK, with the request id as both
     * request id and trace id.
     */
    private fun result(state: CheckAccessState) =
        CheckAccessResult(state, CommonStatus.OK, requestId, traceId = requestId)

    /**
     * Keeps the SSO flow's state, phase, label, gate reason and moderation message, but uses the
     * request id as the trace id, so all outcomes of this check trace alike.
     */
    private fun AccessResult.toCheckAccessResult() = CheckAccessResult(
        state, phase, stateLabel, profileGateReason, traceId = requestId, moderationMessage = moderationMessage,
    )
}
