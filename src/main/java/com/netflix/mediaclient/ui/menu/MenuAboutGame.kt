package com.netflix.mediaclient.ui.menu

/**
 * What the menu's about section shows: the device's ESN, the SDK's version, the messaging
 * onboarding switches, and the game app's version and build.
 */
data class MenuAboutGame(
    val esn: String,
    val sdkVersion: String,
    val messagingInfo: String,
    val gameVersion: String,
    val gameBuildVersion: String?,
)
