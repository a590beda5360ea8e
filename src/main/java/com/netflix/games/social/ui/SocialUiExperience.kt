/*
 * Chooses which social screens to show and gives the game features agent its own names for this
 * enum, FeatureFlag and WebViewConfig. Both sets of names refer to the same types.
 */
package com.netflix.games.social.ui

/** Which social screens the game shows: none, the SDK's own (NATIVE) or the social web app's (WEBVIEW). */
enum class SocialUiExperience {
    NONE,
    NATIVE,
    WEBVIEW,
}

/** The name that the game features agent gives the social UI experience. */
typealias SocialUiMode = SocialUiExperience

/** The name that the game features agent gives one social feature's flag. */
typealias SocialFeatureFlag = FeatureFlag

/** The web view settings that the game features agent hands the social agent. */
typealias SocialUiSettings = WebViewConfig
