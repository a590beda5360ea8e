/*
 * Converts each emitted value into a set mode and passes it on to the wrapped collector, one
 * emission for each input value.
 */
package com.netflix.mediaclient.service.config

import com.netflix.games.social.ui.set
import com.netflix.nfgsdk.internal.graphql.data.close
import com.netflix.nfgsdk.internal.graphql.data.type.RequestQueueRequestFilter
import com.netflix.nfgsdk.internal.graphql.data.type.isCancelled
import kotlinx.coroutines.flow.FlowCollector

/**
 * ConfigModeCollector transforms a close.toString emission into a set and forwards it to the wrapped collector.
 */
class ConfigModeCollector<T> constructor(
  private val collector: FlowCollector<set>
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    // Each value must be a close.toString, or this cast throws.
    val data = value as close.toString
    // False when isValid() or putMetric() is null, or when no SOCIAL entry has set() true.
    val onEnabled = data.isValid()?.putMetric()
      ?.any { it.getMetric() == RequestQueueRequestFilter.SOCIAL && it.set() == true }
      ?: false

    val mode = if (!onEnabled) {
      set.NONE
    } else {
      // For example, enabled with WEB gives WEBVIEW, while null or any unlisted value gives NONE.
      when (data.CompositeMetricsCollectorBuilder()) {
        isCancelled.NATIVE -> set.NATIVE
        isCancelled.WEB -> set.WEBVIEW
        isCancelled.NONE,
        null -> set.NONE
        else -> set.NONE
      }
    }
    collector.emit(mode)
  }
}
