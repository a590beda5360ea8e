/*
 * Decides what a game player should see at launch by turning the user's sign-in state, session
 * connectivity and server checks into an AccessResult. checkAccess picks an offline path when the
 * session store reports no connection and an online path otherwise, and reports whichever result
 * comes back. The online path may force a logout or run a shared-logout check before asking the
 * SDK state for an NGP access check. That response is mapped from a status code to an AccessState.
 * Some online branches end in a step that replaces a TRY_OFFLINE_ON_NETWORK_ERROR state with the
 * offline result.
 */
package com.netflix.games.player.access

import com.netflix.games.cl.ClLogger
import com.netflix.games.session.SessionStateStore
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as CodeStatus
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.PingStateStore
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.status.NgpStatusMapper
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameCheckAccessResult
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.internal.CheckAccessWorkflow
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.state.SdkState

/**
 * Only sessionStateStore is held here; the other dependencies go to CheckAccessWorkflow, whose
 * userAgent, sdkState, appId, discoveryConfig and reportResult the methods below use.
 */
internal class OnlineCheckAccessWorkflow(
  context: GameAppContext,
  platform: NetflixPlatform,
  userAgent: UserAgent,
  logger: ClLogger,
  pingStateStore: PingStateStore,
  sdkState: SdkState,
  appId: String,
  private val sessionStateStore: SessionStateStore
) : CheckAccessWorkflow(context, platform, userAgent, logger, pingStateStore, sdkState, appId) {

  /**
   * Both branches pass their result to reportResult before returning it, so each call reports one
   * result, including one produced by the offline fallback inside checkPlayerAccess.
   */
  override suspend fun checkAccess(): AccessResult {
    return if (!sessionStateStore.isOnline()) {
      checkAccessOffline().also(::reportResult)
    } else {
      checkPlayerAccess().also(::reportResult)
    }
  }

  private fun checkAccessOffline(): AccessResult {
    // The cast makes the compiler treat userAgent as UserAgentImpl for the rest of the method, so
    // shouldShowProfileGateOrMenu can be called; any other UserAgent type fails here with
    // ClassCastException.
    userAgent as UserAgentImpl
    Log.d(TAG, "checkPlayerAccess offline ${userAgent.getUserState()}")
    // Offline, only the two signed-in states can lead to access; NotSignedIn and the two await
    // states fall to the SDK_INIT_FAILED branch.
    return when (userAgent.getUserState()) {
      UserAgent.UserState.SignedIn, UserAgent.UserState.SignedInForceSelectProfile -> {
        // Without a network, access depends on an earlier login recorded in the SDK state; if
        // there is none, the result is a NOT_LOGGED_IN error.
        if (sdkState.isAlreadyLoggedIn()) {
          Log.i(TAG, "checkPlayerAccess offline. OfflineAlreadyLoggedIn.")
          // Profile selection takes precedence over granting access, and the result carries the
          // gate reason from the user agent.
          if (userAgent.shouldShowProfileGateOrMenu()) {
            AccessResult(
              state = AccessState.SHOW_PROFILE_GATE,
              phase = CommonStatus.OK,
              profileGateReason = userAgent.profileGateState.reason,
              isOffline = true
            )
          } else {
            AccessResult(state = AccessState.PLAYER_ACCESS_OK, phase = CommonStatus.OK, stateLabel = "OfflineAlreadyLoggedIn", isOffline = true)
          }
        } else {
          AccessResult(
            state = AccessState.SHOW_ERROR,
            phase = CommonStatus.NOT_LOGGED_IN,
            isOffline = true
          )
        }
      }
      else -> {
        Log.e(TAG, "checkPlayerAccess offline. SdkInitFailed.")
        AccessResult(
          state = AccessState.SHOW_ERROR,
          phase = CommonStatus.SDK_INIT_FAILED,
          isOffline = true
        )
      }

    }
  }

  private suspend fun checkPlayerAccess(): AccessResult {
    Log.i(TAG, "checkPlayerAccess connected ${userAgent.getUserState()}")
    // Because this when is used as an expression and has no else branch, the compiler requires
    // these five branches to cover every UserState.
    return when (userAgent.getUserState()) {

      UserAgent.UserState.NotSignedIn -> {
        Log.i(TAG, "checkPlayerAccess NotSignedIn. Start login flow...")
        // Whatever the SSO flow returns becomes the access result as is.
        userAgent.startSsoFlow()
      }

      UserAgent.UserState.SignedIn -> {
        // A pending forced logout is handled before any shared-logout or NGP check is made.
        if (sdkState.shouldForceLogout()) {
          Log.i(TAG, "force logout performed on SignedIn")
          return logoutSuggestedForced()
        } else {
          Log.i(TAG, "checkPlayerAccess SignedIn")
        }
        // The label passed here becomes the stateLabel of the NGP-based result.
        return checkSharedLogoutAndNgpAccess("onlineSignedIn", accountGuid = userAgent.getAccountGuid())
      }

      UserAgent.UserState.SignedInForceSelectProfile -> {
        if (sdkState.shouldForceLogout()) {
          Log.i(TAG, "force logout performed on SignedInForceSelectProfile")
          return logoutSuggestedForced()
        }
        // For this state no NGP access check is made; only the shared-logout check decides between
        // the profile gate and a logout.
        return checkSignedInForceSelectProfile(accountGuid = userAgent.getAccountGuid())
      }

      UserAgent.UserState.SignedInAwaitTos -> {
        Log.i(TAG, "checkPlayerAccess SignedInAwaitTos")
        // This result and the next one are fixed states that need no server call.
        AccessResult(
          state = AccessState.SHOW_REGISTRATION_SCREEN,
          phase = CommonStatus.OK,
          stateLabel = "SHOW_REGISTRATION_SCREEN"
        )
      }

      UserAgent.UserState.SignedInAwaitFinishSignup -> {
        Log.i(TAG, "checkPlayerAccess SignedInAwaitFinishSignup")
        AccessResult(
          state = AccessState.SHOW_COPY_LINK,
          phase = CommonStatus.OK,
          stateLabel = "SHOW_COPY_LINK"
        )
      }
    }.let { result ->
      // A network error during the online check falls back to the offline check.
      if (result.state == AccessState.TRY_OFFLINE_ON_NETWORK_ERROR) {
        Log.i(TAG, "CheckAccess network error, try check access offline")
        // The offline result has isOffline set to true, and that tells the caller the online check
        // did not complete.
        checkAccessOffline()
      } else {
        result
      }
    }
  }

  private suspend fun logoutSuggestedForced(): AccessResult {
    // The logout status is only logged; the result is PLAYER_ACCESS_LOST with phase OK whatever
    // the logout returned.
    return userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested).let { logoutStatus ->
      Log.i(TAG, "Shared logout result $logoutStatus")
      AccessResult(
        state = AccessState.PLAYER_ACCESS_LOST,
        phase = CommonStatus.OK,
        stateLabel = "Logout suggested"
      )
    }
  }

  /**
   * If the shared-logout check says to stay signed in, the profile gate opens with reason
   * currentProfileIncomplete. Otherwise a shared logout is requested and access is reported lost.
   */
  private suspend fun checkSignedInForceSelectProfile(accountGuid: String): AccessResult {
    val shouldLogout = userAgent.performSharedLogoutCheck(accountGuid)
    Log.d(TAG, "checkSharedLogoutNoProfile shouldLogout=$shouldLogout")

    return if (!shouldLogout) {
      Log.d(TAG, "checkPlayerAccess SignedInForceSelectProfile, start profile gate")
      AccessResult(
        state = AccessState.SHOW_PROFILE_GATE,
        phase = CommonStatus.OK,
        profileGateReason = ProfileGateReason.currentProfileIncomplete
      )
    } else {
      userAgent.requestSharedLogout().let { logoutStatus ->
        Log.i(TAG, "Shared logout result $logoutStatus")
        AccessResult(
          state = AccessState.PLAYER_ACCESS_LOST,
          phase = CommonStatus.OK,
          stateLabel = "Shared logout"
        )
      }
    }
  }

  /**
   * The tag is used both in the log line and as the stateLabel of the result.
   */
  private suspend fun checkSharedLogoutAndNgpAccess(tag: String, accountGuid: String): AccessResult {
    Log.v(TAG, "checkSharedLogoutAndNgpAccess $tag")
    val shouldLogout = userAgent.performSharedLogoutCheck(accountGuid)
    return if (!shouldLogout) {
      sdkState.checkNgpAccess(appId).let {
        handleNgpResponse(tag, it)
      }
    } else {
      userAgent.requestSharedLogout().let { logoutStatus ->
        Log.i(TAG, "Shared logout result $logoutStatus")
        AccessResult(
          state = AccessState.PLAYER_ACCESS_LOST,
          phase = CommonStatus.OK,
          stateLabel = "Forced logout"
        )
      }
    }
  }

  private suspend fun handleNgpResponse(tag: String, metric: GameCheckAccessResult): AccessResult = when (metric) {
    is GameCheckAccessResult.Success -> {
      // A success without a status code is treated as INTERNAL_ERROR, which falls through to
      // SHOW_ERROR below.
      var statusCode = metric.status.statusCode ?: StatusCode.INTERNAL_ERROR
      // Moderation data replaces the server's status code with the mapped one and keeps the
      // moderation message for the result.
      val moderationMessage: ModerationMessage? = metric.moderation?.also { moderation ->
        statusCode = NgpStatusMapper.fromModeration(moderation.enforcement, moderation.reason).statusCode
      }?.message
      // This runs after moderation, so when both are present the invalid-token mapping decides the
      // final code.
      metric.invalidToken?.also { invalidToken ->
        statusCode = NgpStatusMapper.fromInvalidToken(invalidToken.errorCode, invalidToken.errorMessage).statusCode
      }
      statusCode.let {
        val code = it
        // For example, NGP_ACCESS_LOGOUT_SUGGESTED gives PLAYER_ACCESS_LOST and
        // NGP_ACCESS_PROFILE_WARNED gives MODERATION_ENFORCEMENT; any code not listed gives
        // SHOW_ERROR.
        var nextState = when (code) {
          StatusCode.OK -> AccessState.PLAYER_ACCESS_OK
          StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED -> AccessState.SHOW_PROFILE_GATE
          StatusCode.NGP_ACCESS_FORCE_LOGOUT, StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED -> AccessState.PLAYER_ACCESS_LOST
          StatusCode.NGP_ACCESS_PROFILE_BANNED, StatusCode.NGP_ACCESS_PROFILE_SUSPENDED, StatusCode.NGP_ACCESS_PROFILE_WARNED -> AccessState.MODERATION_ENFORCEMENT
          StatusCode.NGP_ACCESS_NEEDS_SIGNUP -> AccessState.SHOW_COPY_LINK
          else -> AccessState.SHOW_ERROR
        }
        userAgent as UserAgentImpl
        // Convert PLAYER_ACCESS_OK to SHOW_PROFILE_GATE when profile selection is needed,
        // or to a discovery state when the discovery screens apply.
        nextState = if (nextState == AccessState.PLAYER_ACCESS_OK && userAgent.shouldShowProfileGateOrMenu()) {
          // Only the first matching check applies: the profile gate wins over discovery home,
          // which wins over the discovery profile gate, and states other than PLAYER_ACCESS_OK
          // pass through unchanged.
          AccessState.SHOW_PROFILE_GATE
        } else if(nextState == AccessState.PLAYER_ACCESS_OK && discoveryConfig.shouldShowDiscoveryHome()) {
          AccessState.SHOW_DISCOVERY_HOME
        } else if(nextState == AccessState.PLAYER_ACCESS_OK && discoveryConfig.shouldShowDiscoveryProfileGate()) {
          AccessState.SHOW_DISCOVERY_PROFILE_GATE
        } else {
          nextState
        }
        // The phase wraps the final code after any moderation or token override, and
        // profileGateReason is filled in whatever the chosen state is.
        AccessResult(
          state = nextState,
          phase = CodeStatus(code),
          isOffline = false,
          profileGateReason = userAgent.profileGateState.reason,
          stateLabel = tag,
          ngpUrl = metric.ngpUrl,
          moderationMessage = moderationMessage
        ).also {
          Log.i(TAG, "checkNgpAccess: $it")
        }
      }
    }

    is GameCheckAccessResult.Failure -> {
      with(metric) {
        // Only a network error is marked for the offline retry; every other failure becomes a
        // plain error screen.
        val nextState = if (status.statusCode.isNetworkError()) {
          AccessState.TRY_OFFLINE_ON_NETWORK_ERROR
        } else {
          AccessState.SHOW_ERROR
        }
        Log.i(TAG, "checkNgpAccess: onGameCheckAccessError ${status.statusCode} nextState: $nextState")
        // The phase keeps the failure's own status object rather than a rebuilt one.
        AccessResult(
          state = nextState,
          phase = status,
          stateLabel = tag,
          ngpUrl = message
        )
      }
    }
  }

  companion object {
    private const val TAG = "nf_OnlineCheckAccessWorkflow"
  }
}
