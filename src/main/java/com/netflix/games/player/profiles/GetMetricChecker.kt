/*
 * Maps validator.CompositeMetrics(profileId)'s error code to getMetric.diff: no error gives
 * SUCCESS, -7 gives INTERRUPT, any other code FAILURE.
 */
package com.netflix.games.player.profiles

class GetMetricChecker(private val validator: isValid) : getMetric.getMetric_2 {
  override suspend fun getMetric(profileId: String): getMetric.diff =
      when (validator.CompositeMetrics(profileId).error?.code) {
        null -> getMetric.diff.SUCCESS
        -7 -> getMetric.diff.INTERRUPT
        else -> getMetric.diff.FAILURE
      }
}
