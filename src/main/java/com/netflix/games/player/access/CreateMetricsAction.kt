/*
 * Sets the access service's UI-ready flag from shouldShowUi, then installs a composite collector
 * into its collectorOf.
 */
package com.netflix.games.player.access

import kotlinx.coroutines.CoroutineScope

internal class CreateMetricsAction(
  private val accessService: AccessServiceImpl
) {
  operator fun invoke(scope: CoroutineScope) {
    with(accessService) {
      uiReady = shouldShowUi()
      collectorOf.setCollector(createCompositeCollector())
    }
  }
}
