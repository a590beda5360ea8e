/*
 * Enum the login screen consults on back to pick one of four outcomes.
 */
package com.netflix.mediaclient.ui.auth

/**
 * What back does on the login screen: nothing, return to the guest welcome, finish the
 * activity, or only dismiss the dialog.
 */
enum class LoginBackPressFlow {
    NONE,
    BACK_TO_WELCOME_GUEST,
    BACK_TO_FINISH,
    BACK_TO_DISMISS,
}
