package com.netflix.mediaclient.ui.api

/**
 * The SDK's screens, as the platform's code starts them.
 */
interface SdkUiApi {
    /** Shows the profile gate for the reason, and returns once the player has left it. */
    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason)
}
