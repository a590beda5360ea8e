/*
 * Declares the web view's logging hooks. These cover bridge set-up, initialization, presentation,
 * view sessions, restarts, messages in both directions, alerts and errors. onInitialization,
 * onWebViewPresentation and onOpenView each return a Session. onSessionEnded, onSessionCanceled
 * and the onActionFailed variants take a Session back.
 */
package com.netflix.games.social.metrics

import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.WebBridgeConfig
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.games.social.ui.webview.WebViewRoute

/** The social web view's client-logging events and sessions (WebViewMetricsReporter logs them). */
interface WebViewMetricsListener {
    fun onWebBridgeInit(config: WebBridgeConfig)

    fun onInitialization(): Session

    fun onWebViewPresentation(): Session

    fun onOpenView(metrics: WebViewRoute?): Session

    fun onRestart(reason: WebViewMetricsReporter.RestartReason?)

    fun onSessionEnded(session: Session)

    fun onSessionCanceled(session: Session)

    fun onWebToNativeMessage(message: String)

    fun onBridgeMessageSent(message: String, payload: WebViewRoute?)

    fun onAlertPresented(alert: WebViewAlert)

    fun onAlertPresentedById(alertId: Long)

    fun onError(code: Int)

    /**
     * Adds a free-form detail, which may be null, to the code that onError takes alone.
     */
    fun onErrorWithDetail(code: Int, detail: Any?)

    fun onUnrecoverableError(code: Int)

    fun onAlertClosed(alert: WebViewAlert, type: AlertType)

    fun onActionFailed(session: Session, code: Int)

    fun onActionFailedNoReason(session: Session)
}
