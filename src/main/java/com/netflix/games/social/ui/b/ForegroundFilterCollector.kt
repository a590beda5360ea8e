/*
 * Wraps a Boolean collector and forwards an emission only when it is true, so false values never
 * reach it.
 */
package com.netflix.games.social.ui.b

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only true values downstream.
 */
private class ForegroundFilterCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
