/*
 * Wraps a downstream Int collector and forwards, for each list received, how many entries report
 * PresenceStatus.Available, so an empty list forwards 0.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialUserMetric
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that counts only available friends.
 *
 */
internal class AvailableCountCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<List<SocialUserMetric>> {
    override suspend fun emit(value: List<SocialUserMetric>) {
        collector.emit(value.count { it.getStatus() == PresenceStatus.Available })
    }
}
