package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface
import com.netflix.mediaclient.Log

/**
 * No-op implementation of WebBridgeListener used during cleanup.
 *
 * Every bridge call is accepted, logged and otherwise ignored.
 * All bridge methods are annotated @JavascriptInterface so the WebView can call them.
 */
class NoOpWebBridge : WebBridgeListener {
    /**
     * Accept but ignore game navigation messages during cleanup.
     */
    @JavascriptInterface
    fun goToGame() {
        // Only logs. No WebBridgeListener method is overridden, so nothing reaches onUpdate or
        // onAction during cleanup.
        Log.d(
            SocialWebView.logTag,
            "No-op bridge: ignoring goToGame during cleanup",
        )
    }

    /**
     * Accept but ignore view close messages during cleanup.
     */
    @JavascriptInterface
    fun closeWebView() {
        // A closeWebView arriving during teardown is dropped and cannot start a second close.
        Log.d(
            SocialWebView.logTag,
            "No-op bridge: ignoring closeWebView during cleanup",
        )
    }

    /**
     * Accept but ignore alert display messages during cleanup.
     *
     * @param alertObject The alert data as JSON string (unused)
     */
    @JavascriptInterface
    fun showAlert(alertObject: String) {
        // alertObject is never parsed, so malformed or empty JSON from the page cannot throw here.
        Log.d(
            SocialWebView.logTag,
            "No-op bridge: ignoring showAlert during cleanup",
        )
    }

    /**
     * Accept but ignore initialization error messages during cleanup.
     */
    @JavascriptInterface
    fun initializationError() {
        Log.d(
            SocialWebView.logTag,
            "No-op bridge: ignoring initializationError during cleanup",
        )
    }

    /**
     * Accept but ignore readiness signals during cleanup.
     */
    @JavascriptInterface
    fun webReady() {
        Log.d(
            SocialWebView.logTag,
            "No-op bridge: ignoring webReady during cleanup",
        )
    }

    /**
     * Accept but ignore bridge readiness signals during cleanup.
     */
    @JavascriptInterface
    fun webBridgeReady() {
        Log.d(
            SocialWebView.logTag,
            "No-op bridge: ignoring webBridgeReady during cleanup",
        )
    }

    /**
     * Accept but ignore view ready signals during cleanup.
     */
    @JavascriptInterface
    fun viewReady() {
        Log.d(
            SocialWebView.logTag,
            "No-op bridge: ignoring viewReady during cleanup",
        )
    }

    /**
     * Accept but ignore unrecoverable error signals during cleanup.
     */
    @JavascriptInterface
    fun unrecoverableError() {
        // An unrecoverable error reported while tearing down is logged at debug level and goes no
        // further.
        Log.d(
            SocialWebView.logTag,
            "No-op bridge: ignoring unrecoverableError during cleanup - preventing PagerDuty alert",
        )
    }
}
