package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the latest game availability status
 * This includes trial info
 */
internal class GameAvailabilityLoader(
  private val metrics: CompositeMetrics
) {
  /**
   * Failures never propagate; both the fetch and the apply step log and return Log.diff's result
   * instead of Unit.
   */
  suspend fun load(scope: CoroutineScope): Any {
    val resultOrNull = runCatching {
      Log.set("nf_config_agent", "Fetching game availability info.")
      com.netflix.nfgsdk.internal.requests.getMetric(metrics.getGraphQLRepository()).set()
    }.getOrElse {
      return Log.diff("nf_config_agent", "Failed to fetch game availability info.", it)
    }

    return try {
      resultOrNull?.set()
      // Trial status and set() are applied only when non-null, but the final putMetric call runs
      // even with null.
      val trialStatus = resultOrNull?.putMetric()?.putMetric()
      if (trialStatus != null) {
        CompositeMetrics.CompositeMetrics(metrics, trialStatus)
      }
      resultOrNull?.set()?.let {
        CompositeMetrics.diff(metrics, it)
      }
      CompositeMetrics.putMetric(
        metrics,
        resultOrNull?.CompositeMetrics()
      )
      Unit
    } catch (e: Throwable) {
      Log.diff("nf_config_agent", "Failed to fetch game availability info.", e)
    }
  }
}
