/*
 * Drives the profile gate screen by loading, refreshing and selecting profiles and logging out
 * through ProfilesGateRepository. Each action launches in viewModelScope on ioDispatcher for the
 * repository call, then switches to mainDispatcher to decide what to publish. Results reach the UI
 * through two streams: profiles carries the filtered profile list, and navigateTo carries Event
 * values such as errors, PIN prompts, loading and navigation. refreshProfilesList leads into
 * fetchProfilesList after a successful refresh.
 */
package com.netflix.mediaclient.ui.profiles_gate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.ProfileJson as CpuFrequencyMetricsCollector
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfilesGateViewModel
/**
 * Repository calls run on ioDispatcher and their results are handled on mainDispatcher; these
 * default to Dispatchers.IO and Dispatchers.Main.
 */
internal constructor(
    private val repository: ProfilesGateRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : ViewModel() {
    sealed class Event {
        data object ProfileSelected : Event()

        data object NavigateToHandleFlow : Event()

        data object Close : Event()

        data class ShowError(
            val status: Status,
            val localizedMessage: String?
        ) : Event()

        data class ShowPinDialog(
            val profile: UserProfile
        ) : Event()

        data object ShowLoading : Event()
    }

    // fetchProfilesList, logout and selectProfile write to this with postValue, and navigateTo
    // exposes the same instance.
    private val navigateEvent = SingleLiveEvent<Event>()
    val navigateTo: SingleLiveEvent<Event> get() = navigateEvent

    private val profilesLiveData: MutableLiveData<List<UserProfile>> = MutableLiveData()
    private var userStatusListener: UserStatusListener? = null
    val profiles: LiveData<List<UserProfile>> get() = profilesLiveData

    override fun onCleared() {
        super.onCleared()
    }

    fun fetchProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val result = repository.getProfilesList()
            withContext(mainDispatcher) {
                // Only an exact FAILURE status counts as an error here, so any other status still
                // publishes the list. The error event then carries no localized message.
                if (result.status != CommonStatus.FAILURE) {
                    // Kids profiles are not offered on the gate
                    profilesLiveData.postValue(result.profileList.filter { !it.isKidsProfile })
                } else {
                    navigateEvent.postValue(
                        Event.ShowError(
                            status = result.status,
                            localizedMessage = null
                        )
                    )
                }
            }
        }
    }

    fun refreshProfilesList() {
        viewModelScope.launch(ioDispatcher) {
            val resultStatus = repository.refreshProfiles()
            withContext(mainDispatcher) {
                // On failure nothing is posted. On success, fetchProfilesList starts its own
                // coroutine to reload and publish the list.
                if (resultStatus.isSuccess) {
                    fetchProfilesList()
                }
            }
        }
    }

    fun logout() {
        viewModelScope.launch(ioDispatcher) {
            val status = repository.logout()
            withContext(mainDispatcher) {
                // A successful logout is reported as ProfileSelected, the same event used after
                // choosing an unlocked profile.
                if (status.isSuccess) {
                    navigateEvent.postValue(Event.ProfileSelected)
                } else {
                    navigateEvent.postValue(
                        Event.ShowError(
                            status = status,
                            localizedMessage = status.displayMessage
                        )
                    )
                }
            }
        }
    }

    fun selectProfile(profile: UserProfile) {
        // PIN-locked profiles stop here with ShowPinDialog and no repository call. Other profiles
        // are selected with an empty pin.
        if (profile.isProfilePinLocked) {
            navigateEvent.postValue(Event.ShowPinDialog(profile))
        } else {
            viewModelScope.launch(ioDispatcher) {
                val result = repository.selectProfile(profileGuid = profile.profileGuid, pin = "")
                withContext(mainDispatcher) {
                    val status = result.status
                    val resultProfile = result.profile

                    if (status.isSuccess) {
                        // For example, a success whose returned profile makes requiresHandleFlow
                        // true yields NavigateToHandleFlow, while a success with a null profile
                        // yields ProfileSelected.
                        when {
                            resultProfile != null &&
                                CpuFrequencyMetricsCollector.requiresHandleFlow(resultProfile) -> {
                                navigateEvent.postValue(Event.NavigateToHandleFlow)
                            }
                            else -> {
                                navigateEvent.postValue(Event.ProfileSelected)
                            }
                        }
                    } else {
                        navigateEvent.postValue(
                            Event.ShowError(status = status, localizedMessage = result.localizedMessage)
                        )
                    }
                }
            }

            // Runs right after launch returns, on the caller's thread, while the selection is
            // still running on ioDispatcher.
            navigateEvent.postValue(Event.ShowLoading)
        }
    }

    companion object
}
