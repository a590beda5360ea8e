/*
 * Forwards each received list's size to the wrapped Int collector, one emission per list, so an
 * empty list emits 0.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.social.ui.models.SocialUserMetric
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that extracts list size.
 *
 */
internal class ListSizeCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<List<SocialUserMetric>> {
    override suspend fun emit(value: List<SocialUserMetric>) {
        collector.emit(value.size)
    }
}
