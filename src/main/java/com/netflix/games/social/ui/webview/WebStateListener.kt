/*
 * The callback interfaces through which the page's calls reach SocialWebView, which implements
 * both.
 */
package com.netflix.games.social.ui.webview

/** The page's bridge state calls (see SocialWebBridge). */
interface WebStateListener {
    /**
     * The page's bridge has loaded, and SocialWebView answers with the init script.
     */
    fun onWebBridgeReady()

    /**
     * Init has finished: the page becomes READY and any waiting view is sent.
     */
    fun onWebReady()

    fun onUnrecoverableError()
}

/** The page's requests to the SDK (see SocialWebBridge). */
interface WebActionListener {
    fun onCloseWebView()

    fun onGoToGame()

    fun onInitializationError()

    fun onShowAlert(alert: WebViewAlert)

    fun onViewReady()
}

/** Where the bridge's listeners are removed. */
interface WebBridgeListenerRegistry {
    fun removeMetricsListener(listener: WebStateListener)

    fun removeBridgeListener(listener: WebActionListener)
}
