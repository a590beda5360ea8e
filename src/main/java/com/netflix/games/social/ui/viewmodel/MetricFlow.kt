/*
 * Presents any source flow as a Flow<Boolean> by collecting the source through a
 * ForegroundFilterCollector that wraps the downstream collector.
 */
package com.netflix.games.social.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MetricFlow(
    private val source: Flow<*>,
) : Flow<Boolean> {
    /**
     * Each call collects the source again.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            ForegroundFilterCollector(collector),
        )
    }
}
