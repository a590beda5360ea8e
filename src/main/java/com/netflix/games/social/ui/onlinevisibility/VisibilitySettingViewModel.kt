/*
 * Keeps the visibility screen's state in flows: the setting read from the server, the connection,
 * a saving flag and the last error code, with events sent to the activity as LiveData. The setting
 * is read again on each connected refresh. Saving goes through select, which allows one save at a
 * time.
 */
package com.netflix.games.social.ui.onlinevisibility

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** What the online-visibility screen asks its activity to do. */
sealed interface VisibilityEvent {
    /** Handled by the friends list only; this screen ignores it. */
    object OpenBlockedPlayers : VisibilityEvent

    object Refresh : VisibilityEvent

    object Back : VisibilityEvent

    object FinishAll : VisibilityEvent
}

/**
 * The online-visibility setting: who sees that the current player is online and what they play
 * (only the player, or the player's friends), read from and saved to the server.
 */
class VisibilitySettingViewModel(private val repo: SocialRepo) : ViewModel() {
    private val events = MutableLiveData<VisibilityEvent>()
    private val setting = MutableStateFlow<OnlineVisibilitySetting?>(null)
    private val connected = MutableStateFlow(true)
    private val busy = MutableStateFlow(false)
    private val mutableError = MutableStateFlow<Int?>(null)

    val navigationEvents: LiveData<VisibilityEvent>
        get() = events

    /** The setting, null until it was read. */
    val visibility: StateFlow<OnlineVisibilitySetting?>
        get() = setting.asStateFlow()

    val online: StateFlow<Boolean>
        get() = connected.asStateFlow()

    val saving: StateFlow<Boolean>
        get() = busy.asStateFlow()

    val error: StateFlow<Int?>
        get() = mutableError.asStateFlow()

    /** The activity reports the connection state; while connected, the setting is read again. */
    fun setRefreshing(isConnected: Boolean) {
        connected.value = isConnected
        if (isConnected) {
            viewModelScope.launch {
                val result = repo.getOnlineVisibility()
                // On failure, the shown setting stays as it was, or null if it was never read.
                result.data?.let { setting.value = it }
            }
        }
    }

    fun send(event: VisibilityEvent) {
        events.value = event
    }

    /** Saves [value]; the shown setting changes once the server took it. */
    fun select(value: OnlineVisibilitySetting) {
        // Choosing the value already shown, or choosing while a save is running, is ignored; a
        // second tap during a save sends nothing.
        if (value == setting.value || busy.value) return
        // Set before the launch, so a call made right after this one already sees the save
        // running.
        busy.value = true
        viewModelScope.launch {
            val error = repo.updateOnlineVisibility(value).error
            // A rejected save keeps the old setting shown and exposes the error code instead.
            if (error == null) setting.value = value else mutableError.value = error.code
            // Cleared after success and failure alike, which lets the next select through.
            busy.value = false
        }
    }

    fun dismissError() {
        mutableError.value = null
    }
}

/**
 * Builds this view model whatever class is asked for.
 */
class VisibilitySettingViewModelFactory(private val repo: SocialRepo) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = VisibilitySettingViewModel(repo) as T
}
