/*
 * Turns a list flow into a flow of sizes; each collect call collects the upstream again through a
 * fresh ListSizeCollector.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.social.ui.models.SocialUserMetric
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits list size only.
 *
 */
internal class ListSizeFlow(
    private val flow: Flow<List<SocialUserMetric>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(ListSizeCollector(collector))
    }
}
