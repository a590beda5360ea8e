/*
 * Runs a player-search screen: it turns the repository's results stream into one sorted section of
 * suggested friends and moves a single state flow between loading, idle and error values as handle
 * lookups run. The results stream is shared through stateIn, sorted with SearchOrder's comparator,
 * then wrapped in a SectionState. search cancels any earlier job before it launches a new one.
 */
package com.netflix.games.social.ui.search

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.Error
import com.netflix.games.social.events.DefaultMetricsSink
import com.netflix.games.social.events.MetricsSink
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.section.SectionState
import com.netflix.games.social.ui.components.section.SectionType
import com.netflix.games.social.ui.models.SearchResult
import com.netflix.games.social.ui.models.item.SearchResultItem
import com.netflix.games.social.ui.state.SearchError
import com.netflix.games.social.ui.state.SearchIdle
import com.netflix.games.social.ui.state.SearchLoading
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R
import immutable.ImmutableLists
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

open class SearchViewModel private constructor(
    private val repo: SocialRepo,
    view: AppView,
    metric: MetricsSink = DefaultMetricsSink()
): BaseViewModel(repo, view, metric) {
    /**
     * Holds the running search coroutine, which search cancels before replacing it; JvmField
     * exposes it to Java as a plain field.
     */
    @JvmField
    var searchJob: Job? = null

    /**
     * The null seed plus filterNotNull means collectors receive nothing until the repository emits
     * its first list; WhileSubscribed(5000L) keeps the upstream alive for five seconds after the
     * last collector leaves.
     */
    private val results: Flow<List<SearchResult>> =
        repo.resultsFlow()
            .stateIn(viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                null
            )
            .filterNotNull()

    private val sortedResults: Flow<List<SearchResult>> = results.map { list ->
        list.sortedWith(SearchOrder.comparator())
    }

    val sections: Flow<SectionState> = sortedResults.map { results ->
        SectionState(
            SectionType.SuggestedFriend,
            R.string.social_add_friends_screen_suggested_friends_section_header,
            true,
            ImmutableLists.copyOf(results.map { SearchResultItem(it) })
        )
    }

    /**
     * Starts as SearchLoading and is typed Any so it can hold the SearchLoading, SearchIdle and
     * SearchError values.
     */
    private val searchState = MutableStateFlow<Any>(SearchLoading)

    val uiState: StateFlow<Any>
        get() = searchState.asStateFlow()

    final override val eventHandler: UiEventHandler = SearchEventHandler(this)

    /**
     * Availability means the refresh, run on the IO dispatcher, came back with no error.
     */
    final override suspend fun isAvailable(): Boolean = withContext(Dispatchers.IO) {
        val r = repo.refresh()
        r.error == null
    }

    protected fun search(query: String) {
        // Cancelling first stops an earlier query's coroutine from going on to emit states for a
        // query the user has replaced.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                searchState.emit(SearchIdle)

                val currentPlayerHandle = repo.currentProfile()
                // The comparison ignores case, so a query that differs from the profile's
                // fullHandle only in letter case still counts as a self-search; a null profile
                // never matches.
                if (query.equals(currentPlayerHandle?.fullHandle, true)) {
                    searchState.emit(
                        SearchError(
                            Error(
                                StatusCode.SOCIAL_INTERNAL_PLAYER_CANNOT_SEARCH_FOR_SELF.getValue(),
                                "Player can't search for their own handle",
                            )
                        )
                    )
                    return@launch
                }

                val resp = repo.search(query)

                // Data and error are checked independently, so a response carrying both runs both
                // branches in this order.
                resp.data?.handle()?.let {
                    searchState.emit(SearchLoading)
                    onHandleResolved(it)
                }
                resp.error?.let {
                    // Only not-found is shown inline as a SearchError; any other code resets to
                    // SearchLoading and is routed to showError.
                    if (it.code == StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.getValue()) {
                        searchState.emit(
                            SearchError(Error(it.code, it.message))
                        )
                    } else {
                        searchState.emit(SearchLoading)
                        showError(ShowError(true, it.code))
                    }
                }

            } catch (e: CancellationException) {
                // On cancellation the state returns to SearchLoading and the exception is not
                // rethrown.
                searchState.emit(SearchLoading)
            }
        }
    }

    companion object
}
