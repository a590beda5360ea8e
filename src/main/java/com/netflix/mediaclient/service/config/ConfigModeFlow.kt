package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.set
import com.netflix.nfgsdk.internal.graphql.data.close
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Creates a special Flow with a collector that will transform an values emitted from the source flow.
 */
class ConfigModeFlow(
  private val flow: Flow<close.toString>
) : Flow<set> {
  override suspend fun collect(collector: FlowCollector<set>) {
    // Each collect wraps the caller's collector, so every source emission reaches that collector
    // as one mode.
    return flow.collect(
      ConfigModeCollector(
        collector
      )
    )
  }
}
