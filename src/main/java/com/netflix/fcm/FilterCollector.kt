package com.netflix.fcm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Only collects when the provided value is true.
 */
class FilterCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values are dropped, so downstream only ever receives true.
        if (value) {
            downstream.emit(value)
        }
    }
}
