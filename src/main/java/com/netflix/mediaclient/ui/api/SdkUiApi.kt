package com.netflix.mediaclient.ui.api

/**
 * The SDK's screens, as the platform's code starts them.
 */
interface SdkUiApi {
    /** Where the games menu button is, for the in-game notifications that point at it. */
    val gamesMenuButtonInfoProvider: com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

    /** Shows the profile gate for the reason, and returns once the player has left it. */
    suspend fun completeShowProfileGateFlow(reason: ProfileGateReason)
}
