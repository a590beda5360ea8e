/*
 * The views that SocialWebView can open, each mapped to its own bridge script.
 */
package com.netflix.games.social.ui.webview

/** The social web app's views that the SDK opens: the lists and settings, and the sheets on one player. */
enum class SocialViewRequest {
    /**
     * HOME sends the same friends-list script as FRIENDS_LIST.
     */
    HOME,
    FRIENDS_LIST,
    BLOCKED_PLAYERS,
    PRIVACY_SETTINGS,
    /**
     * PLAYER_ACTION, BLOCK_PLAYER and REPORT_PLAYER need a player id; without one, SocialWebView
     * sends nothing.
     */
    PLAYER_ACTION,
    BLOCK_PLAYER,
    REPORT_PLAYER,
}

/** The name that SocialWebViewActivity gives the view it opens. */
typealias SocialWebViewType = SocialViewRequest

/** The web app's view names, as the bridge scripts and the metrics reporter call them. */
typealias SocialViewType = SocialWebScreen
typealias WebViewScreen = SocialWebScreen

/** A view opened in the web app, as the metrics reporter calls it. */
typealias WebViewRoute = OpenViewCall
