/*
 * Hosts the social web app in one shared WebView, built on a wrapper of the application context,
 * and implements the bridge that WebViewModel drives. openView stores the requested view and then,
 * depending on the state, sends it, waits for the loading page, or loads pageUrl. The page's
 * callbacks through SocialWebBridge move the state either to READY, where the waiting view is
 * sent, or to ERROR through fail. Every script goes through send, which records it in the metrics
 * before evaluateJavascript runs it. Events reach the activity through a shared flow without
 * replay.
 */
package com.netflix.games.social.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.games.social.metrics.WebViewMetricsReporter
import com.netflix.games.social.ui.WebViewConfig
import com.netflix.games.social.ui.common.ErrorType
import com.netflix.games.social.ui.viewmodel.WebViewEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * The SDK's one web view of the social web app. It outlives the activities that show it: each
 * points the context wrapper at itself while it shows the view. The page talks to the SDK through
 * [SocialWebBridge] (registered as [BRIDGE_NAME]) and is driven with [WebBridgeScripts].
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class SocialWebView(context: Context, private val config: WebViewConfig) :
    WebView(MutableContextWrapper(context.applicationContext)), BridgeImpl, WebStateListener, WebActionListener, WebViewNrtsListener {

    private val jsBridge = SocialWebBridge()
    private val bridgeState = MutableStateFlow(BridgeState.IDLE)
    /**
     * tryEmit never suspends: with no collector the event is dropped, and if collectors fall 16
     * events behind, tryEmit returns false and the event is lost.
     */
    private val eventFlow = MutableSharedFlow<WebViewEvent>(extraBufferCapacity = 16)
    private val metrics = WebViewMetricsReporter()
    /**
     * Only the latest request waits, so a second openView before the page is ready replaces the
     * first.
     */
    private var pendingView: Pair<SocialViewRequest, String?>? = null
    /**
     * Stored so that the init config sent in onWebBridgeReady carries the current session id.
     */
    private var sessionId: String? = null

    /** The page's address with its sign-in token; the social web view controller sets it. */
    @Volatile
    var pageUrl: String? = null

    init {
        getSettings().javaScriptEnabled = true
        // The bridge object is registered before any page loads, because a page sees an interface
        // only when it loads after the registration.
        addJavascriptInterface(jsBridge, BRIDGE_NAME)
        jsBridge.addMetricsListener(this)
        jsBridge.addBridgeListener(this)
        webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only a failure of the page itself fails the bridge, with 8010; errors of images,
                // scripts and other subresources are ignored.
                if (request.isForMainFrame) fail(8010, ErrorType.NETWORK)
            }
        }
        // Any construction becomes the shared instance, so getInstance then returns this view.
        synchronized(Companion) { instance = this }
    }

    override fun state(): StateFlow<BridgeState> = bridgeState.asStateFlow()

    override fun events(): Flow<WebViewEvent> = eventFlow.asSharedFlow()

    override fun openView(view: SocialViewRequest, playerId: String?) {
        pendingView = view to playerId
        when (bridgeState.value) {
            BridgeState.READY -> sendPendingView()
            // While the page loads, the spinner shows again and the stored view waits for
            // onWebReady.
            BridgeState.LOADING -> eventFlow.tryEmit(WebViewEvent.ShowWebView)
            BridgeState.IDLE, BridgeState.ERROR -> {
                // With no pageUrl, fail sets ERROR and reports 8004; the view stays stored, and
                // the next openView tries the load again.
                val url = pageUrl ?: return fail(8004, ErrorType.INIT)
                // LOADING is set before loadUrl, so another openView during the load only shows
                // the spinner instead of loading twice.
                bridgeState.value = BridgeState.LOADING
                eventFlow.tryEmit(WebViewEvent.ShowWebView)
                metrics.onInitialization()
                loadUrl(url)
            }
        }
    }

    override fun goBack() = send(WebBridgeScripts.getGoBackScript())

    override fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
        // Before READY the id is only stored; it reaches the page in the init config.
        if (bridgeState.value == BridgeState.READY) send(WebBridgeScripts.getGameplaySessionIdChangeScript(sessionId))
    }

    override fun showDialog(alert: WebViewAlert, type: AlertType) {
        metrics.onAlertClosed(alert, type)
        send(WebBridgeScripts.getOnAlertCloseScript(type, alert.alertId))
    }

    override fun applyReset(resetBridge: Boolean, reason: WebViewMetricsReporter.RestartReason, isErrorState: Boolean, errorCode: Int?) {
        Log.d(logTag, "applyReset $reason bridge: $resetBridge error: $isErrorState $errorCode")
        metrics.onRestart(reason)
        // A reset drops the stored view, so a view still waiting for the page is never opened.
        pendingView = null
        if (resetBridge) {
            bridgeState.value = BridgeState.IDLE
            // about:blank unloads the page, and IDLE makes the next openView load pageUrl again.
            loadUrl("about:blank")
        } else if (bridgeState.value == BridgeState.READY) {
            send(WebBridgeScripts.getOpenFriendsListScript())
        }
    }

    /** Real-time social events reach the page while it is ready. */
    override fun onEvent(event: JSONObject) {
        // Events that arrive while the page is not ready are dropped, not queued.
        if (bridgeState.value == BridgeState.READY) send(WebBridgeScripts.getOnNRTSEventScript(event))
    }

    // The page's calls, through SocialWebBridge.

    override fun onWebBridgeReady() {
        // The page asks for init first; the answer lists FEATURES and the session id known at this
        // moment.
        val bridgeConfig = WebBridgeConfig(FEATURES, sessionId)
        metrics.onWebBridgeInit(bridgeConfig)
        send(WebBridgeScripts.getInitWebBridgeScript(bridgeConfig))
    }

    override fun onWebReady() {
        // The state becomes READY before sendPendingView, so any view requested from now on is
        // sent at once.
        bridgeState.value = BridgeState.READY
        sendPendingView()
    }

    override fun onUnrecoverableError() = fail(8001, ErrorType.BRIDGE)

    override fun onInitializationError() = fail(8000, ErrorType.INIT)

    override fun onViewReady() {
        eventFlow.tryEmit(WebViewEvent.WebViewReady)
    }

    override fun onCloseWebView() {
        eventFlow.tryEmit(WebViewEvent.CloseWebView)
    }

    override fun onGoToGame() {
        eventFlow.tryEmit(WebViewEvent.Finish)
    }

    override fun onShowAlert(alert: WebViewAlert) {
        metrics.onAlertPresented(alert)
        eventFlow.tryEmit(WebViewEvent.ShowAlert(alert))
    }

    /**
     * ERROR makes the next openView reload the page; after 8001, for example, a new open calls
     * loadUrl again.
     */
    private fun fail(errorCode: Int, errorType: ErrorType) {
        bridgeState.value = BridgeState.ERROR
        metrics.onError(errorCode)
        eventFlow.tryEmit(WebViewEvent.ShowError(errorCode, errorType))
    }

    private fun sendPendingView() {
        // pendingView is cleared before the script is built, so each request is sent at most once.
        val (view, playerId) = pendingView ?: return
        pendingView = null
        val message = when (view) {
            SocialViewRequest.HOME, SocialViewRequest.FRIENDS_LIST -> WebBridgeScripts.getOpenFriendsListScript()
            SocialViewRequest.BLOCKED_PLAYERS -> WebBridgeScripts.getOpenBlockedPlayersScript()
            SocialViewRequest.PRIVACY_SETTINGS -> WebBridgeScripts.getOpenPrivacySettingsScript()
            // Without a player id, the player sheets return here and nothing is sent, and the
            // request is already cleared.
            SocialViewRequest.PLAYER_ACTION -> WebBridgeScripts.getOpenSocialActionSheetScript(playerId ?: return)
            SocialViewRequest.BLOCK_PLAYER -> WebBridgeScripts.getOpenBlockPlayerActionSheetScript(playerId ?: return)
            SocialViewRequest.REPORT_PLAYER -> WebBridgeScripts.getOpenReportPlayerActionSheetScript(playerId ?: return)
        }
        metrics.onOpenView(message.openViewParams)
        send(message)
    }

    private fun send(message: WebBridgeScripts.BridgeMessage) {
        // The script's return value is never read, since the callback is null.
        metrics.onBridgeMessageSent(message.command, message.openViewParams)
        evaluateJavascript(message.script, null)
    }

    companion object : LogTag("nf_SocialWebView") {
        /** The name under which the page finds the SDK's bridge object. */
        const val BRIDGE_NAME = "nfgSocialBridge"

        /** What the SDK's side of the bridge supports, as the page's init config lists it. */
        private val FEATURES = listOf("openView", "goBack", "onAlertClose", "onNRTSEvent", "onGameplaySessionIdChange")

        /**
         * Volatile, so a view made on one thread is seen by the others; getInstance checks it
         * again under the same lock that the constructor holds while it sets it, so two views are
         * not made.
         */
        @Volatile
        private var instance: SocialWebView? = null

        /** The shared web view: the one the social agent made ahead, else a new one. */
        @JvmStatic
        fun getInstance(context: Context): SocialWebView =
            instance ?: synchronized(this) { instance ?: SocialWebView(context, WebViewConfig()) }
    }
}
