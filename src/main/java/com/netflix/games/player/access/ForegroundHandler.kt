/*
 * Reacts to the host app coming to the foreground: it waits on ensureReady, records an
 * app_foregrounded event, then either shows the UI or, when access is OK, completes the moderation
 * activity.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope

/**
 * Handles the foreground event from the host game application.
 */
internal class ForegroundHandler(
  private val accessService: AccessServiceImpl
) {
  suspend operator fun invoke(scope: CoroutineScope) = with(accessService) {
    ensureReady()
    val foregroundedInfo = recordEvent("app_foregrounded")

    if (isNetflixUiNeeded(foregroundedInfo)) {
      Log.d("nf_AccessServiceImpl", "Showing Netflix UI on app foreground")
      // The UI request does not opt into showing without an active activity.
      showUi(foregroundedInfo, allowWithoutActiveActivity = false)
    } else if (foregroundedInfo.status == AccessStatus.PLAYER_ACCESS_OK) {
      sdkUiProvider.sdkUiApi().completeModerationActivity(null)
    }
  }
}
