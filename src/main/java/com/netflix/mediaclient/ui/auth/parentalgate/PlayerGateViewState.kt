/*
 * Immutable snapshot of the birth-year gate: entered text, validation result, and failed attempts
 * counted against a configured maximum.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation

/**
 * State of the player gate dialog.
 */
data class PlayerGateViewState(
    private val maximumGateFailures: Int,
    val birthYear: String,
    val validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Default,
    val failedAttempts: Int = 0,
) {
    /**
     * Not clamped, so it can reach zero or below; a maximum of 3 with 3 failures gives 0, which
     * makes the view model dismiss.
     */
    val remainingAttempts: Int
        get() = maximumGateFailures - failedAttempts
}
