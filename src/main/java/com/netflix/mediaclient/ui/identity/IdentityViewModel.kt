/*
 * Drives a screen for choosing a public handle: it loads the profile and its handle rules, checks
 * a typed handle for availability, saves it and fetches suggested handles, all through the
 * repository. Results reach the UI through LiveData. One-shot outcomes are posted as Event values,
 * while the suggest button state, the tooltip flag and the suggested text are held separately.
 * Each network action runs in a viewModelScope job that the next call cancels and replaces, after
 * a 300 ms wait for checks and saves. Availability checks and saves are each wrapped in a Logger
 * session that is started before the request and then ended, cancelled or failed, with at most one
 * of each kind open.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.EditProfile
import com.netflix.cl.model.event.session.action.ValidateInput
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.Status as ResultStatus
import com.netflix.nfgsdk.internal.playeridentity.SuggestStatus
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class IdentityViewModel(
    private val repository: IdentityRepository,
) : ViewModel() {

    /**
     * The open validate-input logging session and the event it was started with, set in
     * startValidateInputCLSession and cleared when the session ends.
     */
    private var validateInput: ValidateInput? = null
    private var validateInputSessionId: Long? = null
    /**
     * The same pair for the edit-profile session around setHandle.
     */
    private var editProfileSessionId: Long? = null
    private var editProfileAction: EditProfile? = null

    /**
     * One-shot outcomes posted to uiEvents; the result events carry the handle that was sent,
     * since their status may be null.
     */
    sealed class Event {
        object Loading : Event()
        object Error : Event()
        object Finish : Event()
        data class HandleAvailabilityResult(val handle: String, val status: CheckHandleAvailabilityRequest.Result?) : Event()
        data class SetHandleResult(val handle: String, val status: SetHandleRequest.Result?) : Event()
    }

    enum class HandleCheckError {
        NOT_AVAILABLE,
        INVALID_CHAR,
        MAX_COUNT_EXCEEDED,
        TOO_SHORT_COUNT,
        HIDE_ERROR
    }

    /**
     * Handle rules read by the UI and replaced by handleResponse; a profile with no handle
     * configuration keeps 3, 16 and the fallback pattern.
     */
    var minLength = MIN_LENGTH
    var maxLength = MAX_LENGTH
    var regex: Regex = Regex(FALLBACK_REGEX)

    private val uiEventsData = MutableLiveData<Event>()
    val uiEvents: LiveData<Event>
        get() = uiEventsData

    private val profileData = MutableLiveData<UserProfile>()
    val profile: LiveData<UserProfile>
        get() = profileData

    private val showSuggestHandleTooltipData = MutableLiveData(false)
    val showSuggestHandleTooltip: LiveData<Boolean>
        get() = showSuggestHandleTooltipData

    private val suggestHandleStateData = MutableLiveData(SuggestHandleState.NOT_AVAILABLE)
    val suggestHandleState: LiveData<SuggestHandleState>
        get() = suggestHandleStateData

    private val suggestedHandleData = MutableLiveData("")
    val suggestedHandle: LiveData<String>
        get() = suggestedHandleData

    private var checkAvailabilityJob: Job? = null
    private var suggestHandleJob: Job? = null
    private var setHandleJob: Job? = null

    private var tooltipJob: Job? = null
    private val tooltipDelay = 3.seconds

    private var autoEnableJob: Job? = null

    /**
     * DISABLED covers a running suggestion request and the wait before re-enabling; NOT_AVAILABLE
     * follows a failed automatic fetch.
     */
    enum class SuggestHandleState {
        ENABLED, // user click enabled
        DISABLED,
        NOT_AVAILABLE
    }

    /**
     * Restarts the tooltip timer, so only the last call within the 3 second window fires; when it
     * fires the flag turns true and the repository records the tooltip as shown.
     */
    private fun showSuggestHandleTooltipIfNeeded() {
        tooltipJob?.cancel()

        if (repository.shouldShowSuggestHandleTooltip()) {
            tooltipJob = viewModelScope.launch {
                delay(tooltipDelay.inWholeMilliseconds)
                showSuggestHandleTooltipData.value = true
                repository.suggestHandleTooltipShown()
            }
        }
    }

    /**
     * Closes the edit-profile session as cancelled, as ended on an Ok result, or otherwise as
     * failed with the result's alert text; with no open session it does nothing.
     */
    private fun endEditProfileCLSession(result: SetHandleRequest.Result?, isCancel: Boolean) {
        editProfileSessionId?.let {
            if (isCancel) {
                Logger.cancelSession(it)
                Log.d(TAG, "endEditProfileCLSession: cancelled")
            } else if (result?.status == ResultStatus.Ok) {
                Logger.endSession(it)
                Log.d(TAG, "endEditProfileCLSession: OK")
            } else {
                editProfileAction?.also { action ->
                    val errorMessage = result?.alertFields?.message?.text?.plainText
                    Logger.endSession(ActionFailed(action, errorMessage))
                    Log.d(TAG, "endEditProfileCLSession: action failed $errorMessage")
                }
            }

            // Cleared only when a session was open, so the next start begins with nothing pending.
            editProfileSessionId = null
            editProfileAction = null
        }
    }

    /**
     * The logging session is cancelled along with the job, so a dropped check leaves no session
     * open.
     */
    fun cancelHandleAvailabilityCheck() {
        endValidateInputCLSession(null, true)
        checkAvailabilityJob?.cancel()
    }

    fun cancelSuggestHandleJob() {
        suggestHandleJob?.cancel()
    }

    /**
     * Debounces typing: each call cancels the previous job, so with keystrokes less than 300 ms
     * apart only the last handle is sent, and the session covers only the request, not the wait.
     */
    fun checkHandleAvailability(handle: String) {
        cancelHandleAvailabilityCheck()
        checkAvailabilityJob = viewModelScope.launch {
            delay(300L)
            startValidateInputCLSession()
            val result = repository.checkHandleAvailability(handle)
            endValidateInputCLSession(result, false)
            // Skips the event if the job was cancelled meanwhile, so a stale result never replaces
            // a newer one.
            if (isActive) uiEventsData.setValue(Event.HandleAvailabilityResult(handle, result))
        }
    }

    /**
     * Fills only the third AlertFields argument with errorCode and leaves the others null.
     */
    fun createAlertFieldsWithErrorCodeForCL(errorCode: String): AlertFields =
        AlertFields(null, null, errorCode, null, null)

    fun enableSuggestHandle() {
        suggestHandleStateData.value = SuggestHandleState.ENABLED
        showSuggestHandleTooltipIfNeeded()
    }

    /**
     * Ends the validate-input session as cancelled, as Ok, or as rejected; the rejected path needs
     * the saved ValidateInput and ends with a SessionEnded for it.
     */
    fun endValidateInputCLSession(result: CheckHandleAvailabilityRequest.Result? = null, cancelled: Boolean = false) {
        validateInputSessionId?.let {
            if (cancelled) {
                Logger.cancelSession(it)
                Log.d(TAG, "endValidateInputCLSession: cancelled")
            } else if (result?.status == ResultStatus.Ok) {
                Logger.endSession(it)
                Log.d(TAG, "endValidateInputCLSession: OK")
            } else {
                validateInput?.also { input ->
                    val errorMessage =
                        result?.alertFields?.message?.text?.plainText
                            ?: StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.value.toString() // always has some error message since the session is rejected
                    // The rejected event (cl ValidateInputRejected) hides its field names behind a string decoder
                    // and stays out of the build: the session ends without the error.
                    Logger.endSession(SessionEnded(input))
                    Log.d(TAG, "endValidateInputCLSession: rejected $errorMessage")
                }
            }
        }

        // Unlike the edit-profile variant, these are cleared even when no session was open.
        validateInputSessionId = null
        validateInput = null
    }

    /**
     * The repository answers through a callback that handleResponse processes.
     */
    fun fetchProfilesList() {
        repository.getProfilesList { status, profiles, profile -> handleResponse(status, profiles, profile) }
    }

    // Applies the profile's handle rules, falling back to the defaults where none are given
    private fun handleResponse(status: Status?, profiles: List<UserProfile>?, profile: UserProfile?) {
        // An error status posts Error and leaves the rules and profile as they were; a null
        // profile without an error changes nothing.
        if (CommonStatus.ERROR == status) {
            uiEventsData.setValue(Event.Error)
            return
        }
        if (profile != null) {
            val handleConfiguration = profile.handleConfiguration
            minLength = handleConfiguration?.minLength ?: MIN_LENGTH
            maxLength = handleConfiguration?.maxLength ?: MAX_LENGTH
            try {
                // If the pattern fails to compile, regex keeps its earlier value, at first the
                // fallback, while the lengths are still updated.
                regex = Regex(handleConfiguration?.pattern ?: FALLBACK_REGEX)
            } catch (e: Exception) {
                Log.e(TAG, "Exception compiling the regex pattern ${handleConfiguration?.pattern}")
            }
            profileData.value = profile
        }
    }

    /**
     * Open sessions are cancelled here; the jobs stop with viewModelScope when the model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()

        endValidateInputCLSession(null, true)
        endEditProfileCLSession(null, true)
    }

    /**
     * Any open edit session is cancelled first, and a new call within 300 ms replaces the pending
     * save.
     */
    fun setHandle(handle: String, isCreation: Boolean) {
        endEditProfileCLSession(null, true)

        setHandleJob?.cancel()
        setHandleJob = viewModelScope.launch {
            delay(300L)
            startEditProfileCLSession(handle, isCreation)
            val result = repository.setHandle(handle)
            endEditProfileCLSession(result, false)
            if (isActive) uiEventsData.setValue(Event.SetHandleResult(handle, result))
        }
    }

    private fun startEditProfileCLSession(handle: String, isCreation: Boolean) {
        editProfileSessionId?.also { endEditProfileCLSession(null, true) }
        // Without a loaded profile no session starts, and the later endEditProfileCLSession call
        // does nothing.
        profileData.value?.also { profile ->
            val settings = ProfileSettings(null, null, handle, null, null, null, null, null)
            val action = EditProfile(
                AppView.submitButton,
                profile.profileGuid,
                if (isCreation) AppView.createPublicHandle else AppView.editPublicHandle,
                settings,
                null,
                null
            )

            editProfileAction = action
            editProfileSessionId = Logger.startSession(action)
            Log.d(TAG, "startEditProfileCLSession: $editProfileSessionId")
        }
    }

    fun startValidateInputCLSession() {
        // An already open session is cancelled first, so only one stays open.
        validateInputSessionId?.also { endValidateInputCLSession(null, true) }

        val input = ValidateInput(
            null,
            InputKind.publicHandle,
            null,
            null,
            null,
        )
        validateInput = input
        validateInputSessionId = Logger.startSession(input)
        Log.d(TAG, "startValidateInputCLSession $validateInputSessionId")
    }

    /**
     * A tap cancels any pending tooltip and marks it shown, so the tooltip does not appear after
     * the user has used the button.
     */
    fun suggestHandle(isUserInitiated: Boolean, isCreation: Boolean) {
        cancelSuggestHandleJob()
        if (isUserInitiated) {
            tooltipJob?.cancel()
            repository.suggestHandleTooltipShown()
        }

        // The button stays DISABLED from here until a result arrives and, after a tap, until the
        // wait that follows.
        suggestHandleJob = viewModelScope.launch {
            suggestHandleStateData.value = SuggestHandleState.DISABLED // disable suggest handle button while it retry
            if (isUserInitiated) {
                Log.d(TAG, "user initiated suggest handle")
                val sourceView = if (isCreation) AppView.createPublicHandle else AppView.editPublicHandle
                Logger.logEvent(
                    Selected(
                    AppView.requestAutoGenHandleButton,
                    sourceView,
                    CommandValue.RefreshCommand,
                    null,
                ))
            } else {
                Log.d(TAG, "auto suggest handle on first launch")
            }

            val metrics =
                repository.fetchSuggestedHandle()
            if (isActive) {
                when (metrics.status) {
                    SuggestStatus.Ok -> {
                        Log.d(TAG, "suggest handle success with handle: ${metrics.handle}")
                        // Re-enabling runs in its own viewModelScope job, so cancelling
                        // suggestHandleJob does not stop it; a tap waits metrics.delayMillis,
                        // while an automatic fetch re-enables at once and may then start the
                        // tooltip timer.
                        autoEnableJob = viewModelScope.launch {
                            if (isUserInitiated) {
                                delay(metrics.delayMillis)
                            } // don't delay when fetch on page load

                            suggestHandleStateData.value =
                                SuggestHandleState.ENABLED // re-enable suggest handle button
                            showSuggestHandleTooltipIfNeeded();
                        }
                        // Set at once, before the re-enable wait ends; a null handle becomes empty
                        // text.
                        suggestedHandleData.value = metrics.handle ?: ""
                    }
                    SuggestStatus.Unknown,
                    SuggestStatus.NetworkError,
                    SuggestStatus.ThrottledError,
                    SuggestStatus.NoMoreSuggestHandlesError,
                    SuggestStatus.ServerInternalError -> {
                        Log.d(TAG, "suggest handle failed, with status: ${metrics.status}")
                        // A failed tap re-enables the button after 3 seconds so the user can
                        // retry, while a failed automatic fetch hides it as NOT_AVAILABLE.
                        if (isUserInitiated) {
                            Log.d(TAG, "user initiated suggest handle failed, with status: ${metrics.status}")
                            // auto enable suggest handle button with 3 seconds delay
                            autoEnableJob = viewModelScope.launch {
                                delay(3000L)
                                suggestHandleStateData.value = SuggestHandleState.ENABLED
                            }
                        } else {
                            // upon initial failure, disable/hide suggest handle button
                            Log.d(TAG, "initial suggest handle failed, with status: ${metrics.status}")
                            suggestHandleStateData.value = SuggestHandleState.NOT_AVAILABLE
                        }
                    }
                }
            }
        }
    }

    fun suggestHandleTooltipShown() {
        showSuggestHandleTooltipData.value = false
    }

    /**
     * Writes the restored text into suggestedHandle, the same LiveData that receives suggestions.
     */
    fun updateEditTextFieldForStateRestore(handleText: String) {
        suggestedHandleData.value = handleText
    }

    companion object {
        const val TAG = "nf_IdentityViewModel_TAG"
        const val MIN_LENGTH = 3
        const val MAX_LENGTH = 16
        /**
         * Latin-script letters and digits, 3 to 16 characters, matching MIN_LENGTH and MAX_LENGTH.
         */
        const val FALLBACK_REGEX = "^[\\p{script=latin}0-9]{3,16}$"
    }
}
