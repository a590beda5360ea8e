/*
 * Records an init event on the access service, then calls finishInit, in that order.
 */
package com.netflix.games.player.access

import kotlinx.coroutines.CoroutineScope

internal class InitAction(
  private val accessService: AccessServiceImpl
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    accessService.recordEvent("init")
    accessService.finishInit()
  }
}
