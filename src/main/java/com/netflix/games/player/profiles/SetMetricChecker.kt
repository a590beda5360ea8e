/*
 * Maps validator.putMetric()'s error code to getMetric.diff the same way GetMetricChecker does:
 * none is SUCCESS, -7 INTERRUPT, otherwise FAILURE.
 */
package com.netflix.games.player.profiles

class SetMetricChecker(private val validator: isValid) : getMetric.set {
  override suspend fun CompositeMetrics(): getMetric.diff =
      when (validator.putMetric().error?.code) {
        null -> getMetric.diff.SUCCESS
        -7 -> getMetric.diff.INTERRUPT
        else -> getMetric.diff.FAILURE
      }
}
