package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate as CurrentPlatformGameQuery
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the latest game availability status
 * This includes trial info
 */
internal class GameAvailabilityLoader(
  private val metrics: SdkConfigAgentImpl
) {
  /**
   * Failures never propagate; both the fetch and the apply step log and return Log.diff's result
   * instead of Unit.
   */
  suspend fun load(scope: CoroutineScope): Any {
    val resultOrNull = runCatching {
      Log.set("nf_config_agent", "Fetching game availability info.")
      metrics.getGraphQLRepository().query(CurrentPlatformGameQuery()).dataOrThrow().ngpCurrentPlatformGame
    }.getOrElse {
      return Log.diff("nf_config_agent", "Failed to fetch game availability info.", it)
    }

    return try {
      // Trial status and release status are applied only when the server gives them.
      val trialStatus = resultOrNull?.ngpSignupConfig?.gameTrialStatus
      if (trialStatus != null) {
        metrics.trialStatus = trialStatus
      }
      resultOrNull?.ngpReleaseStatus?.let {
        metrics.releaseState = it
      }
      Unit
    } catch (e: Throwable) {
      Log.diff("nf_config_agent", "Failed to fetch game availability info.", e)
    }
  }
}
