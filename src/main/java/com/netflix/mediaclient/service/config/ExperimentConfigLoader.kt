package com.netflix.mediaclient.service.config

import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope

internal class ExperimentConfigLoader(
  private val metrics: SdkConfigAgentImpl,
  private val overrides: Map<String, String>
) {
  /**
   * Returns null after logging when no current profile guid exists; otherwise returns that
   * profile's config for the given context.
   */
  suspend fun load(scope: CoroutineScope): String? {
    val currentProfileGuid = metrics.userAgent.getCurrentProfileGuid()
    return if (currentProfileGuid != null) {
      return metrics.playerConfigCache.getConfig(
          currentProfileGuid,
        overrides
      )
    } else {
      Log.w(
        "nf_config_agent",
        "Cannot fetch experimentation player config: no profile selected"
      )
      null
    }
  }
}
