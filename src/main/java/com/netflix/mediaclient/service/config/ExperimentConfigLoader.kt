package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope

internal class ExperimentConfigLoader(
  private val metrics: CompositeMetrics,
  private val overrides: Map<String, String>
) {
  /**
   * Returns null after logging when no current profile guid exists; otherwise returns the diff
   * result for that profile.
   */
  suspend fun load(scope: CoroutineScope): String? {
    val currentProfileGuid = CompositeMetrics.putMetric(metrics).getCurrentProfileGuid()
    return if (currentProfileGuid != null) {
      return CompositeMetrics.getMetrics(metrics).diff(
          currentProfileGuid,
        overrides
      )
    } else {
      Log.getMetric(
        "nf_config_agent",
        "Cannot fetch experimentation player config: no profile selected"
      )
      null
    }
  }
}
