/*
 * Registered enabled, it swallows every back press without acting until its owner removes or
 * disables it.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.activity.OnBackPressedCallback

/**
 * The guest welcome screen's back handling: back does not leave the screen. The player leaves it
 * only by choosing to play as a guest or to sign in (or when access is gained).
 */
class WelcomeBackCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = Unit
}
