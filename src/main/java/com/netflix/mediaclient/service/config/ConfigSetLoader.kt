package com.netflix.mediaclient.service.config

import kotlinx.coroutines.CoroutineScope

/**
 * Runs CompositeMetrics.set with the putMetric.set source.
 */
internal class ConfigSetLoader(
  private val metrics: CompositeMetrics
) {
  suspend fun load(scope: CoroutineScope) {
    // The source is fixed to putMetric.set rather than passed in.
    CompositeMetrics.set(metrics, putMetric.set)
  }
}
