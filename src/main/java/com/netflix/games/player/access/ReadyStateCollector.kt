/*
 * Passes each emitted check access result on to the delegate collector, dropping any whose state
 * is NOT_READY.
 */
package com.netflix.games.player.access

import kotlinx.coroutines.flow.FlowCollector

internal class ReadyStateCollector(private val delegate: FlowCollector<CheckAccessResult>) : FlowCollector<CheckAccessResult> {

    override suspend fun emit(value: CheckAccessResult) {
        if (value.state != CheckAccessState.NOT_READY) {
            delegate.emit(value)
        }
    }
}
