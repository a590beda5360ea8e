/*
 * Turns the outcome of an online access check into a CheckAccessResult and resumes the suspended
 * caller with it. An error status becomes either an offline-retry state for network errors or an
 * error state. A response first has its status code refined by any error and any slots error, and
 * that code is then mapped to a next state. Before the continuation is resumed, the user's profile
 * gate and the discovery mode can override that state. Each handler resumes the same continuation,
 * so one instance serves a single check.
 */
package playeraccess

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.config.ConfigAgentImpl
import com.netflix.mediaclient.service.user.AgentProfileState
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.util.isNetworkError
import ef.ErrorStatus
import app.auth.StatusMapper
import app.config.ModeChoice
import app.config.toModeChoice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import li.AccessResponse
import vi.CheckAccessCallback

internal class OnlineCheckAccessCallback(
    private val service: OnlineCheckAccessWorkflow,
    private val logReason: String?,
    private val continuation: Continuation<CheckAccessResult>
) : CheckAccessCallback {
    override fun onError(status: Status) {
        // Network errors lead to an offline attempt instead of an error screen; every other code
        // yields SHOW_ERROR.
        val nextState = if (status.code.isNetworkError()) {
            CheckAccessState.TRY_OFFLINE_ON_NETWORK_ERROR
        } else {
            CheckAccessState.SHOW_ERROR
        }
        Log.debug(
            TAG,
            "checkNgpAccess: onGameCheckAccessError ${status.code} nextState: $nextState"
        )
        continuation.resume(CheckAccessResult(nextState, status, logReason))
    }

    override fun onResponse(response: AccessResponse?) {
        // Later sources override earlier ones: a slots error wins over a general error, which in
        // turn wins over the response's own status.
        var statusCode = response?.status?.code ?: StatusCode.NO_STATUS
        response?.error?.let {
            statusCode = StatusMapper.fromErrorCode(it.code, it.details).statusCode
        }
        response?.slotsError?.let {
            val reason = it.reason
            val message = it.message
            // Any reason not listed here falls back to the generic SLOTS_ERROR code.
            val slotsStatus = when (reason) {
                "ONLINE_SLOTS_EXCEEDED" -> ErrorStatus(StatusCode.ONLINE_SLOTS_EXCEEDED)
                "TOKENS_EXCEEDED" -> ErrorStatus(StatusCode.TOKENS_EXCEEDED)
                "NO_SLOTS_AVAILABLE" -> ErrorStatus(StatusCode.NO_SLOTS_AVAILABLE)
                else -> ErrorStatus(StatusCode.SLOTS_ERROR)
            }
            // The server's message is attached only when it is present.
            if (message != null) {
                slotsStatus.customMessage = message
                slotsStatus.hasCustomMessage = true
            }
            statusCode = slotsStatus.statusCode
        }
        // Status codes are matched by their position in StatusCode
        val nextState = when (statusCode.ordinal) {
            // For example, a final code with ordinal 149 yields PLAYER_ACCESS_OK, while ordinal
            // 100 yields SHOW_ERROR; reordering StatusCode entries would change these outcomes
            // without any compile error.
            96, 97 -> CheckAccessState.PLAYER_ACCESS_LOST
            101 -> CheckAccessState.SHOW_PROFILE_GATE
            149 -> CheckAccessState.PLAYER_ACCESS_OK
            else -> CheckAccessState.SHOW_ERROR
        }
        // Profile state takes precedence over the server-derived state. The checks run in order:
        // an unpassed gate, then the discovery profile gate, then discovery home. nextState is
        // used only when none of them applies. Every branch wraps the final status code, and only
        // the three override branches carry a gate reason.
        val interruptState = (service.userAgent as UserAgentImpl).run {
            val profileState = service.profileAgent as AgentProfileState
            when {
                !state.isGatePassed() -> CheckAccessResult(
                    CheckAccessState.SHOW_PROFILE_GATE,
                    ErrorStatus(statusCode),
                    logReason,
                    state.gateReason()
                )
                // Both discovery branches require discovery to be enabled; because of
                // short-circuiting, modeChoice and so the config are read only in that case.
                !profileState.discoveryDisabled && profileState.modeChoice == ModeChoice.PROFILE_GATE -> CheckAccessResult(
                    CheckAccessState.SHOW_DISCOVERY_PROFILE_GATE,
                    ErrorStatus(statusCode),
                    logReason,
                    state.gateReason()
                )
                !profileState.discoveryDisabled && profileState.modeChoice == ModeChoice.DISCOVERY -> CheckAccessResult(
                    CheckAccessState.SHOW_DISCOVERY_HOME,
                    ErrorStatus(statusCode),
                    logReason,
                    state.gateReason()
                )
                else -> CheckAccessResult(nextState, ErrorStatus(statusCode), logReason)
            }
        }
        Log.debug(TAG, "checkNgpAccess: $interruptState")
        continuation.resume(interruptState)
    }

    /**
     * The current game config's mode type is read on every access. Casting config to
     * ConfigAgentImpl throws ClassCastException for any other implementation.
     */
    private val AgentProfileState.modeChoice: ModeChoice
        get() = (config as ConfigAgentImpl).gameConfig.value.current().modeType().toModeChoice()

    companion object {
        private const val TAG = "nf_OnlineCheckAccessWorkflow"
    }
}
