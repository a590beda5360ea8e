/*
 * Turns web-view social events into metric events and sessions and hands them to a ClLogger. The
 * initialization, presentation and view-opening calls build a session, start it on the logger and
 * return it, so the same object can later be passed to onSessionEnded, onSessionCanceled or the
 * action-failure methods. Bridge messages, alerts, restarts and errors are logged directly as
 * one-off events. Most payloads read the companion's gameId, the constructor's app version and the
 * platform's play-session id. Many also attach tracking info that trackingInfo() builds fresh from
 * the foreground state and network flags at the moment of the call.
 */
package com.netflix.games.social.metrics

import com.netflix.games.internal.getServiceRegistry as getServiceManager
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.game.webview.AlertClosed
import com.netflix.cl.model.event.discrete.game.webview.AlertPresented
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageReceived
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageSent
import com.netflix.cl.model.event.discrete.game.webview.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.webview.InitializationRestart
import com.netflix.cl.model.event.discrete.game.webview.UnrecoverableError
import com.netflix.cl.model.event.discrete.game.webview.WebBridgeInit
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.game.webview.Initialization
import com.netflix.cl.model.event.session.action.game.webview.OpenView
import com.netflix.cl.model.event.session.game.webview.WebViewPresentation
import com.netflix.cl.model.game.AppStateType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.webview.AlertActionType
import com.netflix.cl.model.game.webview.BridgeMessageDirection
import com.netflix.cl.model.game.webview.ErrorReason
import com.netflix.games.ApplicationHolder as AppContextHolder
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.e.NetworkStateProvider as DefaultNetworkMonitor
import com.netflix.games.e.NetworkStatus as NetworkMonitor
import com.netflix.games.social.network.SocialOperationResults
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.WebBridgeConfig
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.games.social.ui.webview.WebViewRoute
import com.netflix.games.social.ui.webview.WebViewScreen
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.TrackingInfoExt as TrackingInfoUtils
import org.json.JSONObject

// ---------------------------------------------------------------------------
// WebViewMetricsReporter
// ---------------------------------------------------------------------------

/**
 * Logs web-view social events and sessions through [ClLogger].
 *
 * Events carry the shared [gameId], the app version and tracking info built
 * from the app state and the network state.
 *
 * @param metric        logger that receives every event and session.
 */
class WebViewMetricsReporter(
    private val metric: ClLogger = DefaultClLogger(),
    private val appVersion: String = "1.10.0",
    private val networkStatus : NetworkMonitor = DefaultNetworkMonitor(AppContextHolder.getContext()),
) : WebViewMetricsListener {

    /**
     * gameId lives in the companion, so every reporter instance shares it and reads it at each log
     * call. Events built while it is still null carry a null game id.
     */
    companion object {
        var gameId: Long? = null
    }

    /** Reason reported with an initialization restart. */
    enum class RestartReason {
        BRIDGE_INITIALIZATION_ERROR,
        BRIDGE_UNRECOVERABLE_ERROR,
        DIALOG_ERROR_BRIDGE,
        DIALOG_ERROR_INIT,
        NAVIGATED_HOME,
        ON_START_BRIDGE_IN_ERROR_STATE,
        PROFILE_CHANGE
    }

    // ------------------------------------------------------------------
    // Metrics
    // ------------------------------------------------------------------

    override fun onWebBridgeInit(config: WebBridgeConfig) {
        // Each feature in the config is turned into a string with toString() and sent as an array.
        metric.logEvent(
            WebBridgeInit(
                config.features().map { it.toString() }.toTypedArray(),
                gameId,
                appVersion,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
    }

    override fun onInitialization(): Session {
        // Builds the session object, starts it on the logger and returns the same instance.
        // Callers need that instance to end, cancel or fail the session later.
        val metrics = Initialization(
            gameId,
            AppView.webView,
            NetflixPlatformProvider.gamePlaySessionId,
            null,
            appVersion,
            null,
            trackingInfo()
        )
        metric.startSession(metrics)
        return metrics
    }

    override fun onWebViewPresentation(): Session {
        val metrics = WebViewPresentation(
            gameId,
            NetflixPlatformProvider.gamePlaySessionId,
            appVersion,
            AppView.webView,
            trackingInfo()
        )
        metric.startSession(metrics)
        return metrics
    }

    override fun onOpenView(metrics: WebViewRoute?): Session {
        // A null route or a null builder falls back to AppView.webView. The when has no else
        // branch, so every WebViewScreen value must be mapped here. All three sheet screens report
        // the in-game player card view.
        val appViewStart = metrics?.getBuilder()?.let {
            when (it) {
                WebViewScreen.ACTION_SHEET,
                WebViewScreen.BLOCK_PLAYER_SHEET,
                WebViewScreen.REPORT_PLAYER_SHEET -> AppView.gameSocialInGamePlayerCard

                WebViewScreen.BLOCKED_LIST -> AppView.gameSocialBlockedPlayersList

                WebViewScreen.FRIENDS_LIST -> AppView.gameSocialFriendsList

                WebViewScreen.PRIVACY_SETTINGS -> AppView.privacySettings
            }
        } ?: AppView.webView

        val m = OpenView(
            gameId,
            AppView.webView,
            null,
            appViewStart,
            NetflixPlatformProvider.gamePlaySessionId,
            metrics,
            appVersion,
            trackingInfo()
        )
        metric.startSession(m)

        return m
    }

    /**
     * The restart event carries restartInfo(reason) in place of plain tracking info. That is the
     * current tracking info with the reason's code and name merged in.
     */
    override fun onRestart(reason: RestartReason?) {
        metric.logEvent(
            InitializationRestart(
                gameId,
                appVersion,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                restartInfo(reason)
            )
        )
    }

    /**
     * Ending and canceling wrap the session object returned by onInitialization,
     * onWebViewPresentation or onOpenView and log it as an event.
     */
    override fun onSessionEnded(session: Session) {
        metric.logEvent(SessionEnded(session))
    }

    override fun onSessionCanceled(session: Session) {
        metric.logEvent(SessionCanceled(session))
    }

    /**
     * The direction is fixed for each method: messages reported here are tagged webToNative, and
     * those from onBridgeMessageSent are tagged nativeToWeb.
     */
    override fun onWebToNativeMessage(message: String) {
        metric.logEvent(
            BridgeMessageReceived(
                message,
                null,
                BridgeMessageDirection.webToNative,
                gameId,
                appVersion,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                trackingInfo()
            )
        )
    }

    override fun onBridgeMessageSent(message: String, payload: WebViewRoute?) {
        metric.logEvent(
            BridgeMessageSent(
                message,
                payload,
                BridgeMessageDirection.nativeToWeb,
                gameId,
                appVersion,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                trackingInfo()
            )
        )
    }

    /**
     * A null alertId is reported as -1. The whole alert is serialized with toJsonString and parsed
     * into a JSONObject, which throws a JSONException if that string is not valid JSON.
     */
    override fun onAlertPresented(alert: WebViewAlert) {
        metric.logEvent(
            AlertPresented(
                gameId,
                null,
                NetflixPlatformProvider.gamePlaySessionId,
                appVersion,
                alert.alertId?.toLong() ?: -1L,
                JSONObject(alert.toJsonString()),
                AppView.webView,
                false,
                trackingInfo()
            )
        )
    }

    /**
     * Used when only an id is known, so the alert body sent is an empty JSONObject.
     */
    override fun onAlertPresentedById(alertId: Long) {
        metric.logEvent(
            AlertPresented(
                gameId,
                alertId,
                NetflixPlatformProvider.gamePlaySessionId,
                appVersion,
                alertId,
                JSONObject(),
                AppView.webView,
                false,
                trackingInfo()
            )
        )
    }

    // ------------------------------------------------------------------
    // Errors
    // ------------------------------------------------------------------

    override fun onError(code: Int) {
        // The reason and the details both come from code: errorReason picks an ErrorReason and
        // errorDetails looks up the message. For example, code 8007 is reported as timedOut with
        // the code string "8007".
        metric.logEvent(
            ErrorOccurred(
                null,
                errorReason(code),
                ErrorType.socialApi,
                null,
                null,
                errorDetails(code),
                gameId,
                appVersion,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                trackingInfo()
            )
        )
    }

    /**
     * Same as onError, except that detail is passed through to the event unchanged.
     */
    override fun onErrorWithDetail(code: Int, detail: Any?) {
        metric.logEvent(
            ErrorOccurred(
                null,
                errorReason(code),
                ErrorType.socialApi,
                detail,
                null,
                errorDetails(code),
                gameId,
                appVersion,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                trackingInfo(),
            )
        )
    }

    /**
     * Built with the same arguments as onError but logged as an UnrecoverableError event. The code
     * still goes through errorReason, so any code other than 8001 does not produce the
     * unrecoverableError reason.
     */
    override fun onUnrecoverableError(code: Int) {
        metric.logEvent(
            UnrecoverableError(
                null,
                errorReason(code),
                ErrorType.socialApi,
                null,
                null,
                errorDetails(code),
                gameId,
                appVersion,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
                trackingInfo(),
            )
        )
    }

    // ------------------------------------------------------------------
    // Alert dialog interaction
    // ------------------------------------------------------------------

    override fun onAlertClosed(alert: WebViewAlert, type: AlertType) {
        metric.logEvent(
            AlertClosed(
                gameId,
                null,
                NetflixPlatformProvider.gamePlaySessionId,
                when (type) {
                    // The when covers every AlertType, so a new alert action type must be mapped
                    // here before this compiles.
                    AlertType.CANCEL -> AlertActionType.cancel
                    AlertType.CONFIRM -> AlertActionType.confirm
                },
                appVersion,
                alert.alertId?.toLong() ?: -1L,
                JSONObject(alert.toJsonString()),
                AppView.webView,
                null,
                CommandValue.WebViewAlertCloseCommand,
                trackingInfo()
            )
        )
    }

    // ------------------------------------------------------------------
    // actionFailed
    // ------------------------------------------------------------------

    override fun onActionFailed(session: Session, code: Int) {
        // Reuses errorDetails, so the reported code comes from the same conversion that onError
        // uses for the same input.
        metric.logEvent(ActionFailed(session, errorDetails(code).code))
    }

    /**
     * For actions which do not currently fill in a reason
     */
    override fun onActionFailedNoReason(session: Session) {
        metric.logEvent(ActionFailed(session, null))
    }

    // ------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------

    private fun restartInfo(reason: RestartReason?): TrackingInfo? {
        // Starts from the current tracking info, rebuilt from its string form. If trackingInfo()
        // is null, an empty object is used, so the restart fields are still sent.
        val infoJSON = trackingInfo().let {
            if (it != null)
                JSONObject(it.toString())
            else JSONObject()
        }

        // For a non-null reason, builds an object with the enum ordinal and name. For example,
        // PROFILE_CHANGE gives restartReasonCode 6 and restartReasonName "PROFILE_CHANGE".
        val restartReasonJSON = reason?.let {
            TrackingInfoUtils.fromJson(
                JSONObject().apply {
                    put(
                        "restartReasonCode",
                        it.ordinal
                    )
                    put(
                        "restartReasonName",
                        it.name
                    )
                }
            )
        }

        // A null reason leaves jsonObj empty, so the loop below adds nothing and the result is
        // just the tracking info.
        val jsonObj = if (restartReasonJSON != null)
            JSONObject(restartReasonJSON.toString())
        else JSONObject()

        // Copies each reason key into the tracking info object. JSONObject.put replaces an
        // existing value, so if a key name clashes, the reason's value wins.
        jsonObj.let { json ->
            json.keys().let { keys ->
                while (keys.hasNext()) {
                    val key = keys.next()
                    infoJSON.put(
                        key,
                        json.get(key)
                    )
                }
            }
        }

        return TrackingInfoUtils.fromJson(infoJSON)
    }

    private fun errorDetails(code: Int): ErrorDetails {
        // Codes with no entry in the messages table are reported with the message "UNKNOWN_ERROR".
        // The code itself is sent as its decimal string, so 8002 becomes "8002".
        val errorString = (SocialOperationResults.Errors.Codes.messages[code] as String?) ?: "UNKNOWN_ERROR"
        val errorDetails = ErrorDetails(
            errorString,
            code.toString(),
            true,
            null,
            null
        )
        return errorDetails
    }

    private fun errorReason(code: Int?): ErrorReason {
        if (code == null) return ErrorReason.invalidState
        // Only the listed codes map to a specific reason. Any other code, including 8006, and a
        // null code both become invalidState.
        return when (code) {
            8000 -> ErrorReason.initializationError
            8001 -> ErrorReason.unrecoverableError
            8002 -> ErrorReason.failedToLoad
            8003 -> ErrorReason.didNotReceiveURLLoaded
            8004 -> ErrorReason.missingAutoLoginToken
            8005 -> ErrorReason.didNotReceiveWebBridgeReady
            8007 -> ErrorReason.timedOut
            else -> ErrorReason.invalidState
        }
    }

    private fun trackingInfo(): TrackingInfo? {
        // The safe-call chain yields null if the platform property, service manager or lifecycle
        // is missing. The == true check then treats that null as background, so an unknown state
        // is reported as backgrounded.
        val isInForeground =
            NetflixPlatformProvider.netflixPlatformProperty?.getServiceManager()?.getAppLifecycle()
                ?.isInForeground() == true
        val appState =
            if (isInForeground) AppStateType.foregrounded else AppStateType.backgrounded

        // networkConstrained comes from the monitor's data-saver flag and networkCellular from its
        // cellular flag. Availability is checked through NetworkUtils with the application
        // context.
        return TrackingInfoUtils.fromJson(
            JSONObject().apply {
                put("appState", appState)
                put("networkAvailable", NetworkUtils.isNetworkAvailable(AppContextHolder.getContext()))
                put("networkConstrained", networkStatus.isDataSaverActive)
                put("networkCellular", networkStatus.isCellularConnection)
            }
        )
    }
}
