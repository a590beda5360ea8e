/*
 * Adapts a list flow into an Int flow: each collect call collects the upstream through a new
 * AvailableCountCollector, so every upstream list yields one count.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.social.ui.models.SocialUserMetric
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits available user count.
 *
 */
internal class AvailableCountFlow(
    private val flow: Flow<List<SocialUserMetric>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(AvailableCountCollector(collector))
    }
}
