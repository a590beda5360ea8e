/*
 * Wraps a check access result flow so that collecting it passes every upstream result except
 * NOT_READY ones on to the collector.
 */
package com.netflix.games.player.access

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal fun CheckAccessFlow(upstream: Flow<CheckAccessResult>) = object : Flow<CheckAccessResult> {
        override suspend fun collect(collector: FlowCollector<CheckAccessResult>) {
            upstream.collect(ReadyStateCollector(collector))
        }
    }
