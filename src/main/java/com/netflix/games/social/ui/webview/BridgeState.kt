package com.netflix.games.social.ui.webview

/** The state of the social web app in the shared web view. */
enum class BridgeState {
    /** Nothing loaded yet, or reset. */
    IDLE,

    /** The page is loading, or its bridge is initializing. */
    LOADING,

    /** The page's bridge is initialized: views can be opened. */
    READY,

    /** The page failed; it is reloaded on the next open. */
    ERROR,
}
