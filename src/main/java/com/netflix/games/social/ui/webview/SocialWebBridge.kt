/*
 * Receives calls from page JavaScript, reports each one as a named event, and relays it to
 * registered Kotlin listeners. Each exposed method hands its Event name to the EventReporter
 * first, then launches on MainScope so listeners run on the main thread, not the WebView's
 * JavaScript thread. Readiness and unrecoverable-error calls go to WebStateListener instances; the
 * other calls go to WebActionListener instances.
 */
package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.netflix.games.social.events.DefaultEventReporter
import com.netflix.games.social.events.EventReporter
import com.netflix.mediaclient.Log
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class SocialWebBridge(
    private val reporter: EventReporter = DefaultEventReporter()
) : com.netflix.mediaclient.LogTag("nf_SocialWebBridge"), WebBridgeListenerRegistry {

    /**
     * Receives webBridgeReady, webReady and unrecoverableError, each on the main thread.
     */
    private val metricsListeners = mutableListOf<WebStateListener>()
    /**
     * Receives closeWebView, goToGame, initializationError, showAlert and viewReady.
     */
    private val bridgeListeners = mutableListOf<WebActionListener>()
    /**
     * Set by webBridgeReady and never reset, so every state listener added afterwards gets
     * onWebBridgeReady immediately.
     */
    private var bridgeReady = false

    /**
     * The early call happens before the add, so the new listener gets the signal once there and is
     * then included in any later broadcast.
     */
    fun addMetricsListener(listener: WebStateListener) {
        // A listener added after the bridge became ready is told so right away
        if (bridgeReady) listener.onWebBridgeReady()

        metricsListeners.add(listener)
    }

    override fun removeMetricsListener(listener: WebStateListener) {
        metricsListeners.remove(listener)
    }

    fun addBridgeListener(listener: WebActionListener) {
        bridgeListeners.add(listener)
    }

    override fun removeBridgeListener(listener: WebActionListener) {
        bridgeListeners.remove(listener)
    }

    /**
     * WebView calls this off the main thread, so the listener loop is posted to MainScope and runs
     * after this method returns.
     */
    @JavascriptInterface
    fun closeWebView() {
        reporter.report(Event.CLOSE_WEB_VIEW.jsName)
        MainScope().launch {
            bridgeListeners.forEach { it.onCloseWebView() }
        }
    }

    @JavascriptInterface
    fun goToGame() {
        reporter.report(Event.GO_TO_GAME.jsName)
        MainScope().launch {
            bridgeListeners.forEach { it.onGoToGame() }
        }
    }

    @JavascriptInterface
    fun initializationError() {
        reporter.report(Event.INITIALIZATION_ERROR.jsName)
        MainScope().launch {
            bridgeListeners.forEach { it.onInitializationError() }
        }
    }

    /**
     * The event is reported before parsing, so it is counted even when the payload is malformed.
     */
    @JavascriptInterface
    fun showAlert(alertObject: String) {
        try {
            reporter.report(Event.SHOW_ALERT.jsName)
            val webViewAlert = Gson().fromJson(alertObject, WebViewAlert::class.java)
            // Keeps the original JSON string on the parsed object next to its Gson-mapped fields.
            webViewAlert.setRawJson(alertObject)
            MainScope().launch {
                bridgeListeners.forEach { it.onShowAlert(webViewAlert) }
            }
        } catch (e: Exception) {
            Log.error(logTag, "Error parsing alertObject: $alertObject")
        }
    }

    @JavascriptInterface
    fun unrecoverableError() {
        reporter.report(Event.UNRECOVERABLE_ERROR.jsName)
        MainScope().launch {
            metricsListeners.forEach { it.onUnrecoverableError() }
        }
    }

    @JavascriptInterface
    fun viewReady() {
        reporter.report(Event.VIEW_READY.jsName)
        MainScope().launch {
            bridgeListeners.forEach { it.onViewReady() }
        }
    }

    /**
     * The flag is set before listeners are notified, so a state listener added meanwhile is told
     * at once.
     */
    @JavascriptInterface
    fun webBridgeReady() {
        bridgeReady = true
        reporter.report(Event.WEB_BRIDGE_READY.jsName)
        MainScope().launch {
            metricsListeners.forEach { it.onWebBridgeReady() }
        }
    }

    @JavascriptInterface
    fun webReady() {
        reporter.report(Event.WEB_READY.jsName)
        MainScope().launch {
            metricsListeners.forEach { it.onWebReady() }
        }
    }

    /**
     * Each jsName matches the exposed method name that reports it.
     */
    enum class Event(val jsName: String) {
        CLOSE_WEB_VIEW("closeWebView"),
        GO_TO_GAME("goToGame"),
        INITIALIZATION_ERROR("initializationError"),
        SHOW_ALERT("showAlert"),
        UNRECOVERABLE_ERROR("unrecoverableError"),
        VIEW_READY("viewReady"),
        WEB_BRIDGE_READY("webBridgeReady"),
        WEB_READY("webReady"),
    }
}
