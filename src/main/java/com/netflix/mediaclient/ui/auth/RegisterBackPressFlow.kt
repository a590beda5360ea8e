/*
 * Enum the registration screen consults to decide what back does.
 */
package com.netflix.mediaclient.ui.auth

/**
 * What back does on the registration screen: return to login, or finish the activity.
 */
enum class RegisterBackPressFlow {
    BACK_TO_LOGIN,
    BACK_TO_FINISH,
}
