package com.netflix.games.social.ui.webview

/**
 * Listener interface for WebView client components to handle bridge events.
 */
interface WebBridgeListener {
    /**
     * Handles a [BridgeUpdate]; does nothing by default.
     */
    fun onUpdate(update: BridgeUpdate) {}

    /**
     * Handles a [BridgeAction]; does nothing by default.
     */
    fun onAction(action: BridgeAction) {}
}
