package com.netflix.mediaclient.ui.auth.parentalgate

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 *  Viewmodel backing the player gate experience.
 *  Manages the views state and events, handles business logic.
 * @param config The config spcific to the player gate.
 * @param cl The client logging instance. Used for logging play gate events.
 * @param appView App view to be logged.
 * @param listener The listener for the gate result.
 * @param location The location where the player gate is launched from.
 */
class PlayerGateViewModel(
    private val config: PlayerGateConfig,
    private val cl: PlayerGateCl,
    private val appView: AppView? = null,
    private val location: PlayerGateLocation? = null,
    private val listener: Listener? = null,
) : ViewModel() {
    /**
     * True only once onDismiss has run; a successful validation leaves it false. It is reported as
     * isImpressionValid when the navigation level ends.
     */
    private var dismissed = false
    private val mutableViewState = MutableStateFlow(
        PlayerGateViewState(
            config.maximumGateFailures,
            "",
        ),
    )
    /**
     * Stays Canceled unless onBirthYearValidated or onDismiss records another reason, so closing
     * by any other path ends the level as canceled.
     */
    private var completionReason: RenderCompletionReason = RenderCompletionReason.Canceled
    val birthYearValidator = BirthYearValidator(config.minimumAge)
    private val mutableUiEvent = MutableLiveData<Event>()
    val viewState: StateFlow<PlayerGateViewState>
        get() = mutableViewState.asStateFlow()
    val uiEvent: LiveData<Event>
        get() = mutableUiEvent

    /**
     * End navigation level after the dialog is dismissed.
     */
    fun endNavigationLevel(fragment: FragmentActivity) {
        // The completion reason and dismissed flag are read at call time, so this belongs after
        // the dialog outcome is recorded.
        cl.endNavigationLevel(
            fragment = fragment,
            appView = appView,
            completionReason = completionReason,
            isImpressionValid = dismissed,
        )
    }

    /**
     * Start navigation level when the dialog is about to show.
     */
    fun startNavigationLevel(fragment: FragmentActivity) {
        cl.startNavigationLevel(
            fragment = fragment,
            appView = appView,
            location = location,
        )
    }

    /**
     * Update the current birth year pin code to the view model.
     * @param birthYear The current birth year entered by the user.
     * @param failedMessage The error message shows when the validation is failed.
     */
    fun updateBirthYear(birthYear: String, failedMessage: String) {
        // Clearing the field only stores the text; the current validation and failure count are
        // kept.
        if (birthYear.isEmpty()) {
            mutableViewState.value = mutableViewState.value.copy(birthYear = birthYear)
        } else if (birthYear.length < 4) {
            // Partial input resets validation to the neutral state, clearing an earlier error, and
            // never counts as a failed attempt.
            mutableViewState.value = mutableViewState.value.copy(
                birthYear = birthYear,
                validation = HawkinsInputPinCodeValidation.Default,
            )
        } else if (birthYear.length >= 4) {
            mutableViewState.value = mutableViewState.value.copy(birthYear = birthYear)
            // Non-numeric input reaches the validator as 0 instead of throwing.
            val currentInputYear = birthYear.toIntOrNull() ?: 0
            when (birthYearValidator.validate(currentInputYear)) {
                BirthYearValidator.Result.Invalid.FutureYear,
                BirthYearValidator.Result.Invalid.TooOld,
                BirthYearValidator.Result.Invalid.TooYoung,
                -> {
                    // Every call with four or more characters that fails counts one attempt, so
                    // re-entering the same value counts again.
                    mutableViewState.value = mutableViewState.value.copy(
                        validation = HawkinsInputPinCodeValidation.Error(failedMessage),
                        failedAttempts = mutableViewState.value.failedAttempts + 1,
                    )
                    // viewState reads the same flow, so this logs the count including the failure
                    // just added.
                    cl.logSubmitBirthdate(false, location, viewState.value.failedAttempts)
                    // With maximumGateFailures 3, the third failure leaves 0 remaining and closes
                    // the gate as Canceled.
                    if (viewState.value.remainingAttempts <= 0) {
                        onDismiss(RenderCompletionReason.Canceled)
                    }
                }

                BirthYearValidator.Result.Valid -> {
                    // An empty metric clears any error shown from an earlier attempt.
                    mutableViewState.value = mutableViewState.value.copy(
                        validation = HawkinsInputPinCodeValidation.Success(""),
                    )
                    cl.logSubmitBirthdate(true, location, viewState.value.failedAttempts)
                    onBirthYearValidated(currentInputYear)
                }
            }
        }
    }

    /**
     * Called when the current birth year of the user is validated.
     */
    fun onBirthYearValidated(birthYear: Int) {
        // Recorded before notifying the listener so a level ended in response reports Success.
        completionReason = RenderCompletionReason.Success
        listener?.onBirthYearValidated(birthYear)
        mutableUiEvent.value = Event.OnDismiss(isSuccess = true)
    }

    /**
     * Called when the dialog is dismissed.
     */
    fun onDismiss(reason: RenderCompletionReason = RenderCompletionReason.Canceled) {
        // Calling this after a successful validation replaces Success with the given reason.
        completionReason = reason
        dismissed = true
        listener?.onDialogCanceled()
        mutableUiEvent.value = Event.OnDismiss(isSuccess = false)
    }

    /**
     * Events for the player gate dialog.
     */
    sealed interface Event {
        /**
         * Fired when the player gate dialog is about to close.
         * @param isSuccess True if dialog is closing by a successful completion. Otherwise false.
         */
        data class OnDismiss(val isSuccess: Boolean) : Event
    }

    /**
     * Factory to create view model with params. Internally construct the arguments and pass it
     * to the view model.
     */
    class Factory(
        private val cl: PlayerGateCl,
        private val arguments: Bundle?,
        private val config: PlayerGateConfig,
        private val listener: Listener? = null,
    ) : ViewModelProvider.Factory {
        /**
         * This factory builds a PlayerGateViewModel whatever modelClass is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val apiSdkVersion = Build.VERSION.SDK_INT
            // API 33 adds the typed getSerializable. Older versions use the untyped call with a
            // safe cast. Either way, missing arguments, a missing key or a wrong type give null.
            val appView = if (apiSdkVersion >= 33) {
                arguments?.getSerializable(
                    /* key = */ "PlayerGateDialog_app_view",
                    /* clazz = */ AppView::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable("PlayerGateDialog_app_view") as? AppView
            }
            val location = if (apiSdkVersion >= 33) {
                arguments?.getSerializable(
                    "PlayerGateDialog_player_gate_location",
                    PlayerGateLocation::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable(
                    "PlayerGateDialog_player_gate_location",
                ) as? PlayerGateLocation
            }

            return PlayerGateViewModel(
                config = config,
                cl = cl,
                appView = appView,
                location = location,
                listener = listener,
            ) as T
        }
    }

    /**
     * Listener for the player gate result.
     */
    interface Listener {
        /**
         * Called when the dialog is dismissed.
         */
        fun onDialogCanceled()

        /**
         * Callback for the current birth year of the user when it has been validated.
         * @param birthYear The birth year of the user.
         */
        fun onBirthYearValidated(birthYear: Int)
    }
}
