/*
 * Wraps a Boolean flow so its collectors receive only true values, by routing every emission
 * through FilterCollector.
 */
package com.netflix.fcm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            FilterCollector(
                downstream = collector,
            ),
        )
    }
}
