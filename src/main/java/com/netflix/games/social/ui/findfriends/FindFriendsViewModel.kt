/*
 * Backs the find-friends screen with state flows for the connection, the search outcome, the
 * suggestions and the last friend-request error, and with LiveData events for the activity. A
 * search trims the handle, refuses the player's own handle and then asks the repository. Sending a
 * request can run the search again so the shown player's new state appears.
 */
package com.netflix.games.social.ui.findfriends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** What the find-friends screen asks its activity to do. */
enum class FindFriendsEvent { Back, FinishAll, Idle, Refresh }

/**
 * Find friends: a player found by game handle, and the suggested players, each with a friend
 * request to send.
 */
class FindFriendsViewModel(private val repo: SocialRepo, val appView: AppView) : ViewModel() {
    /** The search's outcome: the player found, or the message of why none was. */
    data class Search(val player: SocialPlayer? = null, val messageId: Int? = null, val busy: Boolean = false)

    private val mutableEvents = MutableLiveData<FindFriendsEvent>()
    private val connected = MutableStateFlow(true)
    private val mutableSearch = MutableStateFlow(Search())
    private val mutableError = MutableStateFlow<Int?>(null)

    val events: LiveData<FindFriendsEvent>
        get() = mutableEvents

    val online: StateFlow<Boolean>
        get() = connected.asStateFlow()

    val search: StateFlow<Search>
        get() = mutableSearch.asStateFlow()

    /** The error code of the last failed friend request, or null. */
    val error: StateFlow<Int?>
        get() = mutableError.asStateFlow()

    /**
     * Stays shared while collected and for five seconds after the last collector leaves, so a
     * short gap such as a configuration change does not restart the repository flow. Holds an
     * empty list until the first value arrives.
     */
    val suggestions: StateFlow<List<SocialPlayer>> =
        repo.suggestedFriends().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** The activity reports the connection state; while connected, the suggestions are fetched again. */
    fun refresh(isConnected: Boolean) {
        connected.value = isConnected
        if (isConnected) {
            // The fetch's result is not read here; suggestions shows only what the repository's
            // flow emits.
            viewModelScope.launch { repo.fetchSuggestedFriends() }
        }
    }

    fun send(event: FindFriendsEvent) {
        mutableEvents.value = event
    }

    /** Looks the handle up; the current player's own handle is refused. */
    fun find(handle: String, notFoundId: Int, selfId: Int) {
        val query = handle.trim()
        // Blank input changes nothing, not even the earlier outcome.
        if (query.isEmpty()) return
        // The comparison runs after trimming and ignores case, so " Ann " matches the handle
        // "ann". With no current profile, nothing matches.
        if (query.equals(repo.currentProfile()?.fullHandle, ignoreCase = true)) {
            mutableSearch.value = Search(messageId = selfId)
            return
        }
        mutableSearch.value = Search(busy = true)
        viewModelScope.launch {
            // A failed lookup and a missing player both end with the not-found message.
            val player = repo.search(query).data
            mutableSearch.value = if (player != null) Search(player) else Search(messageId = notFoundId)
        }
    }

    fun sendFriendRequest(player: SocialPlayer) {
        viewModelScope.launch {
            val error = repo.sendInvite(player.id).error
            // A success sets this back to null, which clears any earlier error.
            mutableError.value = error?.code
            // Only the player shown in the search is looked up again. If it has no handle, or the
            // lookup fails, the search stays as it was.
            if (error == null && mutableSearch.value.player?.id == player.id) {
                repo.search(player.handle ?: return@launch).data?.let { mutableSearch.value = Search(it) }
            }
        }
    }

    fun dismissError() {
        mutableError.value = null
    }
}

/**
 * Builds this view model whatever class is asked for, so it may only be used for
 * FindFriendsViewModel.
 */
class FindFriendsViewModelFactory(private val repo: SocialRepo, private val appView: AppView) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FindFriendsViewModel(repo, appView) as T
}
