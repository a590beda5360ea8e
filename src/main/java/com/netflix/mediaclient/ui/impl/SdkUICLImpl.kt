/*
 * Turns access-button activity into logging events: every method builds one event and passes it to
 * Logger.logEvent, keeping no state between calls.
 */
package com.netflix.mediaclient.ui.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.NetflixAccessButtonRequest
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.service.NetflixPlatformProvider

internal object SdkUICLImpl : SdkUICL {
  /**
   * The session id is read from NetflixPlatformProvider at call time, and the hide call does the
   * same.
   */
  override fun logShowNetflixAccessButtonApi() {
    Logger.logEvent(
      NetflixAccessButtonRequest(
        commandValue = CommandValue.ShowCommand,
        sessionId = NetflixPlatformProvider.gamePlaySessionId
      )
    )
  }

  override fun logHideNetflixAccessButtonApi() {
    Logger.logEvent(
      NetflixAccessButtonRequest(
        commandValue = CommandValue.HideCommand,
        sessionId = NetflixPlatformProvider.gamePlaySessionId
      )
    )
  }

  /**
   * Unlike show and hide, this takes its session id from the caller, and that id may be null; the
   * message is the only error detail filled in.
   */
  override fun logNetflixAccessButtonApiError(message: String, gamePlaySessionId: String?) {
    Logger.logEvent(
      ErrorOccurred(
        null,
        ErrorType.netflixAccessButtonApi,
        ErrorDetails(
          message,
          null,
          false,
          null,
          null,
        ),
        gamePlaySessionId
      )
    )
  }

  /**
   * Neither this event nor the selection event below carries a session id.
   */
  override fun logNetflixAccessButtonPresented() {
    Logger.logEvent(
      Presented(AppView.gameNetflixAccessButton, false, null)
    )
  }

  /**
   * A selection is logged as a request to view the account menu.
   */
  override fun logNetflixAccessButtonSelected() {
    Logger.logEvent(
      Selected(
        AppView.gameNetflixAccessButton,
        null,
        CommandValue.ViewAccountMenuCommand,
        null,
      )
    )
  }
}
