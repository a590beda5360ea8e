/*
 * Plugs the welcome view model into the ClEventHandler contract with a handler that does nothing,
 * for code that requires one.
 */
package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler

/**
 * The guest welcome screen's client-log handler. The screen logs its play-as-guest and sign-in
 * actions through [WelcomeViewModel]'s ui events (WelcomeGuestCl); it has no client-log event
 * kinds of its own, so every event that reaches this handler is dropped.
 */
class WelcomeViewModelClEventHandler(private val viewModel: WelcomeViewModel) : ClEventHandler {
    /**
     * Accepts any ClEvent and returns Unit with no side effect.
     */
    override fun onClEvent(event: ClEvent) = Unit
}
