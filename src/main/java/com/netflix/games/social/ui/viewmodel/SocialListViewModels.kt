package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.SingleLiveEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Base of the social list screens' models: the events for the activity, the connection state
 * that the activity reports, and the error of the last action that failed (shown until dismissed).
 */
abstract class SocialScreenViewModel(protected val repo: SocialRepo, val appView: AppView) : ViewModel() {
    private val mutableEvents = SingleLiveEvent<ScreenEvent>()
    private val connected = MutableStateFlow(true)
    private val mutableError = MutableStateFlow<Int?>(null)

    val events: LiveData<ScreenEvent>
        get() = mutableEvents

    /** False while the device has no network connection. */
    val online: StateFlow<Boolean>
        get() = connected.asStateFlow()

    /** The error code of the last failed action, or null. */
    val error: StateFlow<Int?>
        get() = mutableError.asStateFlow()

    /**
     * The activity reports the connection state (on start, on a network change and on a refresh
     * request); while connected, the lists are fetched again from the server.
     */
    fun logMetric(isConnected: Boolean) {
        connected.value = isConnected
        if (isConnected) {
            viewModelScope.launch { refresh() }
        }
    }

    fun send(event: ScreenEvent) {
        mutableEvents.value = event
    }

    fun dismissError() {
        mutableError.value = null
    }

    protected abstract suspend fun refresh()

    /** Runs a social action; a failure is kept as [error]. */
    protected fun runAction(action: suspend () -> NetflixResult<*>) {
        viewModelScope.launch {
            action().error?.let { mutableError.value = it.code }
        }
    }

    protected fun <T> kotlinx.coroutines.flow.Flow<List<T>>.asState(): StateFlow<List<T>> =
        stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
}

/** The friends list: the current player's friends and the friend requests received. */
class FriendsListViewModel(repo: SocialRepo, appView: AppView) : SocialScreenViewModel(repo, appView) {
    val friends: StateFlow<List<SocialPlayer>> = repo.friends().asState()

    val requests: StateFlow<List<SocialPlayer>> = repo.friendRequests().asState()

    override suspend fun refresh() {
        repo.fetchFriends()
        repo.fetchFriendRequests()
    }

    fun accept(player: SocialPlayer) = runAction { repo.acceptInvite(player.id) }

    fun decline(player: SocialPlayer) = runAction { repo.declineInvite(player.id) }

    fun remove(player: SocialPlayer) = runAction { repo.removeFriend(player.id) }
}

/** The players that the current player blocked. */
class BlockedPlayersViewModel(repo: SocialRepo, appView: AppView) : SocialScreenViewModel(repo, appView) {
    val blocked: StateFlow<List<SocialPlayer>> = repo.blockedPlayers().asState()

    override suspend fun refresh() = repo.refreshBlockedPlayers()

    fun unblock(player: SocialPlayer) = runAction { repo.unblockPlayer(player.id) }
}

class FriendsListViewModelFactory(private val repo: SocialRepo, private val appView: AppView) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FriendsListViewModel(repo, appView) as T
}

class BlockedPlayersViewModelFactory(private val repo: SocialRepo, private val appView: AppView) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BlockedPlayersViewModel(repo, appView) as T
}
