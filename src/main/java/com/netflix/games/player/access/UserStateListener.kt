/*
 * Turns user-agent callbacks into access-service actions. Login, logout and profile readiness
 * become recorded events or metrics, and login, logout and player-profile changes update the crash
 * reporter's player id. Event recording runs in coroutines launched on the service. Menu resets
 * run synchronously and log any failure as a warning instead of throwing.
 */
package com.netflix.games.player.access

import com.netflix.games.performance.crashreporting.CrashReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus as AppStatus
import com.netflix.mediaclient.service.user.UserAgent.LogoutReason
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.service.user.UserAgentListenerStub
import kotlinx.coroutines.launch

internal class UserStateListener(
  private val accessService: AccessServiceImpl
) : UserAgentListenerStub() {
  override fun onAccountInvalid() {
    accessService.logMetric("onAccountInvalid")
  }

  override fun onCurrentProfileReadyToUse() {
    Log.d("nf_AccessServiceImpl", "onCurrentProfileReadiness")
    // The event is recorded before the metric is logged, both inside one coroutine launched on the
    // service.
    accessService.launch {
      accessService.recordEvent("onProfileReadyToUse")
      accessService.logMetric("onProfileReadyToUse")
    }
  }

  override fun onLogin() {
    CrashReporter.instance().setPlayerId(accessService.userAgent.currentPlayerId)
    // Maps the user state to the access status to report. For example, SignedInAwaitTos yields
    // SHOW_REGISTRATION_SCREEN, and any unlisted state falls back to SHOW_LOGIN_SCREEN.
    val statusForLogin = when (accessService.userAgent.userState) {
      UserState.SignedIn -> AccessStatus.PLAYER_ACCESS_OK
      UserState.SignedInForceSelectProfile -> AccessStatus.SHOW_PROFILE_GATE
      UserState.SignedInAwaitTos -> AccessStatus.SHOW_REGISTRATION_SCREEN
      UserState.SignedInAwaitFinishSignup -> AccessStatus.SHOW_COPY_LINK
      else -> AccessStatus.SHOW_LOGIN_SCREEN
    }
    accessService.launch {
      val info = AccessInfo(statusForLogin, AppStatus.OK, null, null)
      accessService.recordInfoEvent(info, "onLogin")
    }
  }

  override fun onLogout(reason: LogoutReason) {
    CrashReporter.instance().setPlayerId(accessService.userAgent.currentPlayerId)
    // A failed menu reset is only logged, so the logout event is still recorded.
    try {
      accessService.sdkUiProvider.sdkUiApi().clearAndResetAllNetflixMenus()
    } catch (throwable: Throwable) {
      Log.w("nf_AccessServiceImpl", throwable, "Failed hideNetflixMenu!")
    }
    accessService.launch {
      val info = AccessInfo(
        AccessStatus.SHOW_LOGIN_SCREEN,
        AppStatus.OK,
        reason.description(),
        null
      )
      accessService.recordInfoEvent(info, "onLogout")
      accessService.logMetric("OnLogout $reason")
    }
  }

  override fun onPlayerTransfer() {
    Log.d("nf_AccessServiceImpl", "onPlayerTransfer")
    accessService.handlePlayerTransfer()
  }

  /**
   * The crash-report player id changes only when the new profile is a player profile.
   */
  override fun onProfileChange(isPlayerProfile: Boolean) {
    if (isPlayerProfile) {
      CrashReporter.instance().setPlayerId(accessService.userAgent.currentPlayerId)
    }
  }

  override fun onProfileChangeStarting(shouldShowProfileGate: Boolean) {
    if (shouldShowProfileGate) {
      try {
        accessService.sdkUiProvider.sdkUiApi().clearAndResetAllNetflixMenus()
      } catch (throwable: Throwable) {
        Log.w("nf_AccessServiceImpl", throwable, "Failed resetAllNetflixMenus!")
      }
    }
  }
}
