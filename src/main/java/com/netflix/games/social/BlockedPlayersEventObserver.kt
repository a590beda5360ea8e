/*
 * Passes each UiEvent that the observed source emits straight to the supplied handler, unchanged.
 */
package com.netflix.games.social

import androidx.lifecycle.Observer
import social.viewmodel.UiEvent

internal class BlockedPlayersEventObserver(
  private val handler: (UiEvent) -> Unit
) : Observer<UiEvent> {

  override fun onChanged(event: UiEvent) {
    handler(event)
  }
}
