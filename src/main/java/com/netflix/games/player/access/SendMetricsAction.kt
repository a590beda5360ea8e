/*
 * Sends metrics by delegating to the sendMetrics call on the service's collectorOf.
 */
package com.netflix.games.player.access

import kotlinx.coroutines.CoroutineScope

internal class SendMetricsAction(
  private val accessService: AccessServiceImpl
) {
  operator fun invoke(scope: CoroutineScope) {
    accessService.collectorOf.sendMetrics()
  }
}
