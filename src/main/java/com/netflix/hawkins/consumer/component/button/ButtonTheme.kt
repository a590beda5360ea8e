/*
 * Wraps the two button token types in one sealed type, so callers can accept either a plain button
 * theme or a countdown theme.
 */
package com.netflix.hawkins.consumer.component.button

import com.netflix.hawkins.consumer.tokens.HawkinsTheme

sealed class ButtonTheme {

    data class Button(val theme: HawkinsTheme.ButtonTokens) : ButtonTheme()
    data class ButtonCountdown(private var theme: HawkinsTheme.ButtonCountdownTokens) : ButtonTheme() {
        val countdownTheme: HawkinsTheme.ButtonCountdownTokens get() = theme
    }
}
