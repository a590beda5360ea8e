/*
 * Turns the repository's blocked-player list into a sorted MetricsState stream for the UI and lets
 * callers ask for a fresh load. The states flow sorts each list with MetricOrder.comparator() and
 * wraps every entry in a MetricRow under the BlockedPlayer category. reload fetches data through
 * the repository, and the new list then reaches observers through blockedPlayers.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.metrics.DefaultMetrics
import com.netflix.games.social.metrics.Metrics
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.state.MetricCategory
import com.netflix.games.social.ui.components.state.MetricsState
import com.netflix.games.social.ui.models.MetricRepo
import com.netflix.games.social.ui.models.rows.MetricRow
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

open class MetricsViewModel private constructor(
    private val repo: SocialRepo,
    view: AppView,
    metrics: Metrics =
        DefaultMetrics(
        ),
) : BaseMetricsViewModel(repo, view, metrics) {
    private val states: Flow<MetricsState> = repo.blockedPlayers
        // Shared while subscribed; the null initial value is skipped
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
        .filterNotNull()
        .map { snapshot: List<MetricRepo> ->
            snapshot
                .sortedWith(MetricOrder.comparator())
        }.map { list ->
            MetricsState(
                MetricCategory.BlockedPlayer,
                rows = list.map { MetricRow(it) }.toImmutableList()
            )
        }

    fun observeState(): Flow<MetricsState> {
        return states
    }

    /**
     * Runs on Dispatchers.IO and returns true only when the load result's error is null.
     */
    final override suspend fun reload(): Boolean = withContext(Dispatchers.IO) {
        repo.loadBlockedPlayers().error == null
    }

    companion object
}
