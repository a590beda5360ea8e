/*
 * Handles the profile PIN screen. selectProfile sends the profile id and PIN to the repository on
 * a background dispatcher. It then switches to the main dispatcher and turns the result into one
 * Event, which the UI observes through navigateTo. cancelPinSelection emits Cancelled at once.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.ProfileJson as ProfileHandleUtils
import com.netflix.mediaclient.ui.SingleLiveEvent
import com.netflix.mediaclient.ui.api.SelectProfileResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both dispatchers are constructor parameters with defaults, so callers can pass other ones.
 */
class ProfilePinViewModel(
    private val repository: IProfilePinRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {

    val navigateTo = SingleLiveEvent<Event>()

    fun cancelPinSelection() {
        navigateTo.value = Event.Cancelled
    }

    fun selectProfile(profileId: String, pin: String) {
        // The job runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(defaultDispatcher) {
            val result: SelectProfileResult = repository.selectProfile(profileId, pin)

            // The result is read and navigateTo is assigned only after returning to
            // mainDispatcher.
            withContext(mainDispatcher) {
                val status = result.status
                val profile = result.profile
                if (status.isSuccess()) {
                    // A successful result with a null profile goes to ProfileSelected.
                    if (profile != null && ProfileHandleUtils.needsHandleCreation(profile)) {
                        navigateTo.value = Event.NavigateToHandleCreationFlow
                    } else {
                        navigateTo.value = Event.ProfileSelected
                    }
                } else {
                    // The failing status is passed along so the UI can show it.
                    navigateTo.value = Event.ShowError(status)
                }
            }
        }
    }

    sealed class Event {
        object Cancelled : Event()
        object Loading : Event()
        object ProfileSelected : Event()
        object NavigateToHandleCreationFlow : Event()
        data class ShowError(val status: Status) : Event()
    }

}
