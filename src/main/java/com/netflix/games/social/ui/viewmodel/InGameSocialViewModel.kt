/*
 * Drives the in-game panel for one player from a single nullable State. A show call sets the panel
 * and the player id, then loads the player in the background. The actions run a repository call on
 * that player id and mark the state busy; on success they set done and load the player again, so
 * its relationship is current. A show call must come first, since the actions and dismissError do
 * nothing while the state is null. Closing is a separate flow, which show resets.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The in-game social panel that the game opens for one player: the player card, or the
 * confirmation to block or to report the player.
 */
class InGameSocialViewModel(private val repo: SocialRepo, val appView: AppView) : ViewModel() {
    enum class Panel { PLAYER, BLOCK_CONFIRMATION, REPORT_CONFIRMATION }

    /** The panel shown, its player (null until loaded), the action running and the error of the last failed action. */
    data class State(
        val panel: Panel,
        val playerId: String,
        val player: SocialPlayer? = null,
        val busy: Boolean = false,
        val errorCode: Int? = null,
        val done: Boolean = false,
    )

    /**
     * Null until the first show call.
     */
    private val mutableState = MutableStateFlow<State?>(null)
    /**
     * Holds Unit after close(), and show sets it back to null so a reopened panel is not closed at
     * once. Because it is a StateFlow, a second close() without a show in between emits nothing
     * new.
     */
    private val close = MutableStateFlow<Unit?>(null)

    val state: StateFlow<State?>
        get() = mutableState.asStateFlow()

    /** Emits a non-null value when the panel is to close. */
    fun closeEvents(): Flow<Unit?> = close

    /** The screen the panel was opened from, for its events. */
    fun currentContext(): AppView = appView

    fun showPlayer(playerId: String) = show(Panel.PLAYER, playerId)

    fun showBlockConfirmation(playerId: String, from: AppView) = show(Panel.BLOCK_CONFIRMATION, playerId)

    fun showReportConfirmation(playerId: String, from: AppView) = show(Panel.REPORT_CONFIRMATION, playerId)

    fun close() {
        close.value = Unit
    }

    fun dismissError() {
        mutableState.value = mutableState.value?.copy(errorCode = null)
    }

    fun sendFriendRequest() = act { repo.sendInvite(it) }

    fun acceptFriendRequest() = act { repo.acceptInvite(it) }

    fun removeFriend() = act { repo.removeFriend(it) }

    fun block() = act { repo.blockPlayer(it) }

    fun unblock() = act { repo.unblockPlayer(it) }

    fun report(reason: String?) = act { repo.reportPlayer(it, mutableState.value?.player?.handle, reason) }

    /**
     * Clearing close before the new state is set keeps a collector from closing the panel that is
     * just opening.
     */
    private fun show(panel: Panel, playerId: String) {
        close.value = null
        mutableState.value = State(panel, playerId)
        load(playerId)
    }

    private fun load(playerId: String) {
        viewModelScope.launch {
            val player = repo.player(playerId).data
            // The loaded player is applied only if the state still names the same id, so a slow
            // load for an earlier player cannot land on a newer panel; null data sets player to
            // null.
            mutableState.value = mutableState.value?.let { if (it.playerId == playerId) it.copy(player = player) else it }
        }
    }

    /** Runs the action on the panel's player; on success the player is read again and the state is marked done. */
    private fun act(action: suspend (String) -> NetflixResult<*>) {
        val current = mutableState.value ?: return
        // busy is set before the coroutine starts, and any earlier error is cleared.
        mutableState.value = current.copy(busy = true, errorCode = null)
        viewModelScope.launch {
            val error = action(current.playerId).error
            // Copies whatever state is current when the call ends: an error sets errorCode from
            // error.code and done to false, while no error sets done to true.
            mutableState.value = mutableState.value?.copy(busy = false, errorCode = error?.code, done = error == null)
            if (error == null) load(current.playerId)
        }
    }
}

/**
 * The factory ignores modelClass and always builds InGameSocialViewModel, so it serves only
 * requests for that class.
 */
class InGameSocialViewModelFactory(private val repo: SocialRepo, private val appView: AppView) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = InGameSocialViewModel(repo, appView) as T
}
