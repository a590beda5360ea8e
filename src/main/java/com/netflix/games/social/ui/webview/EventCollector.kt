/*
 * Turns each WebViewEvent from the view model's flow into changes on the owning
 * SocialWebViewActivity. These changes switch between the progress bar and the web view, report
 * the render outcome once, show alert and error dialogs, and close or reset the page. It reads and
 * clears the activity's renderPending flag, so only the first WebViewReady or RenderFailed after
 * creation ends the render session. Dialog button actions run later, some on the activity's
 * coroutine scope, which the activity cancels in onDestroy. An event that no branch matches is
 * only logged.
 */
package com.netflix.games.social.ui.webview

import android.view.View
import com.netflix.games.social.metrics.WebViewMetricsReporter as NavigationEvents
import com.netflix.games.social.ui.viewmodel.ErrorType
import com.netflix.games.social.ui.viewmodel.WebViewEvent
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class EventCollector(private val activity: SocialWebViewActivity) :
    FlowCollector<WebViewEvent> {
    /**
     * Object events are matched by equality and events that carry data by type, so a branch's data
     * is read only after its `is` check.
     */
    override suspend fun emit(webViewEvents: WebViewEvent) {
        Log.d(SocialWebViewActivity.logTag, "webViewEvents: $webViewEvents")

        when {
            // Puts the screen into its loading state: progress bar visible, web view invisible.
            webViewEvents == WebViewEvent.ShowWebView -> {
                activity.loadingView.visibility = View.VISIBLE
                // Hide WebView until content is fully ready
                (activity.bridge as SocialWebView).visibility = View.INVISIBLE
            }
            webViewEvents == WebViewEvent.HideWebView -> {
                activity.loadingView.visibility = View.GONE
                // Show WebView when content becomes available
                (activity.bridge as SocialWebView).visibility = View.VISIBLE
            }
            webViewEvents == WebViewEvent.WebViewReady -> {
                activity.loadingView.visibility = View.GONE
                // Show WebView when content becomes available
                (activity.bridge as SocialWebView).visibility = View.VISIBLE

                // renderPending starts true and is cleared here, so a later WebViewReady or
                // RenderFailed does not end the same render session a second time.
                if (activity.renderPending) {
                    activity.renderPending = false
                    activity.endRenderNavigationLevelSession(RenderCompletionReason.Success)
                }
            }
            // Finishes directly rather than through resetWebView, so the bridge is not reset.
            webViewEvents == WebViewEvent.CloseWebView -> {
                activity.finish()
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
            webViewEvents == WebViewEvent.RenderFailed -> {
                if (activity.renderPending) {
                    activity.renderPending = false
                    activity.endRenderNavigationLevelSession(RenderCompletionReason.Failed)
                }
            }
            webViewEvents == WebViewEvent.Finish -> {
                activity.sendFinishBroadcast()
            }
            // Each button press launches a coroutine that hands the alert and that button's type
            // back to the bridge.
            webViewEvents is WebViewEvent.ShowAlert -> {
                val alert = webViewEvents.alert
                activity.loadingView.visibility = View.GONE
                activity.showAlert(alert.contentTitle,
                    alert.contentDescription,
                    alert.primaryButtonText,
                    {
                        activity.scope.launch {
                            activity.bridge.showDialog(
                                alert,
                                alert.primaryButtonType
                            )
                        }
                    },
                    alert.secondaryButtonText,
                    {
                        // The secondary button is optional
                        alert.secondaryButtonType?.let {
                            activity.scope.launch {
                                activity.bridge.showDialog(
                                    alert,
                                    it
                                )
                            }
                        }
                    })
                // Recorded as soon as the dialog is requested, not when a button is pressed.
                activity.sessionTracker.onAlertPresented(alert)
            }
            webViewEvents == WebViewEvent.NavigatedHome -> {
                // resetWebView would call finish again, so nothing is done once the activity is
                // already going away.
                if (activity.isFinishing || activity.isDestroyed) {
                    Log.d(SocialWebViewActivity.logTag, "webViewEvents: ResetWebView - state valid, do nothing")
                    return
                }
                Log.d(SocialWebViewActivity.logTag, "webViewEvents: ResetWebView - navigated home, resetting webview")
                // The bridge is not reset here; only the restart metric is applied before the
                // activity finishes.
                activity.resetWebView(
                    resetBridge = false,
                    metric = NavigationEvents.RestartReason.NAVIGATED_HOME
                )
            }
            // The dialog text and OK action depend on the error type: INIT resets the bridge and
            // finishes, BRIDGE does the same but also passes the error code, and NETWORK only
            // finishes. A code of 42 is shown as "NGP-2-42" under the error-code label.
            webViewEvents is WebViewEvent.ShowError -> {
                val errorCode = webViewEvents.errorCode
                activity.loadingView.visibility = View.GONE
                when (webViewEvents.errorType) {
                    ErrorType.INIT -> {
                        activity.showAlert(
                            activity.getString(R.string.error_login_failure_unknown_title),
                            activity.buildErrorMessage(
                                R.string.error_login_failure_unknown_message,
                                errorCode
                            ),
                            activity.getString(R.string.label_ok),
                            { showInitError(activity) }
                        )
                    }
                    ErrorType.BRIDGE -> {
                        activity.showAlert(
                            activity.getString(R.string.error_login_failure_unknown_title),
                            activity.buildErrorMessage(R.string.error_try_again_later, errorCode),
                            activity.getString(R.string.label_ok),
                            { showBridgeError(activity, webViewEvents) }
                        )
                    }
                    ErrorType.NETWORK -> {
                        activity.showAlert(
                            activity.getString(R.string.error_no_network_title),
                            activity.buildErrorMessage(R.string.error_no_network_message, errorCode),
                            activity.getString(R.string.label_ok),
                            { finishActivity(activity) }
                        )
                    }
                }
                // Only this code cancels the pending render session; the tracker below is told of
                // every error.
                if (errorCode == 8001) {
                    activity.attachPendingSession()
                }
                activity.sessionTracker.onError(errorCode)
            }
        }
    }

    private fun finishActivity(activity: SocialWebViewActivity) {
        activity.finish()
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun showInitError(activity: SocialWebViewActivity) {
        // Relies on resetWebView's defaults, so the bridge is reset and the activity finishes.
        activity.resetWebView(metric = NavigationEvents.RestartReason.DIALOG_ERROR_INIT)
    }


    private fun showBridgeError(
        activity: SocialWebViewActivity,
        webViewEvents: WebViewEvent.ShowError,
    ) {
        val errorCode = webViewEvents.errorCode
        activity.resetWebView(errorCode = errorCode, metric = NavigationEvents.RestartReason.DIALOG_ERROR_BRIDGE)
    }
}
