/*
 * The interface that SocialWebView implements; WebViewModel and the activity use it to open views,
 * forward alert answers and reset the page.
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.metrics.WebViewMetricsReporter
import com.netflix.games.social.ui.viewmodel.WebViewEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The social web app in the shared web view, as the activity and its view model drive it. */
interface BridgeImpl {
    /**
     * IDLE, LOADING, READY or ERROR, as the page reports its progress.
     */
    fun state(): StateFlow<BridgeState>

    /** What the page asks of the activity (show, close, alerts, errors). */
    fun events(): Flow<WebViewEvent>

    /** Opens [view] for [playerId] once the page is ready, loading the page first if needed. */
    fun openView(view: SocialViewRequest, playerId: String?)

    fun goBack()

    /**
     * Kept for the page's init config; it is sent at once only if the page is ready.
     */
    fun setSessionId(sessionId: String?)

    /** Tells the page which button closed [alert]. */
    fun showDialog(alert: WebViewAlert, type: AlertType)

    /**
     * With resetBridge, the page goes back to IDLE so the next open reloads it; otherwise a ready
     * page returns to its friends list.
     */
    fun applyReset(resetBridge: Boolean, reason: WebViewMetricsReporter.RestartReason, isErrorState: Boolean, errorCode: Int?)
}
