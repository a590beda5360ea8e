/*
 * Emits the owner's fetchState result to the given collector, suspending while the emit runs.
 */
package com.netflix.games.social.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class MetricsCollector(
    private val owner: SocialViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(owner.fetchState())
    }
}
