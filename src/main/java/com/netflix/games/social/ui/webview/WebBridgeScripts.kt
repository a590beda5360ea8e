package com.netflix.games.social.ui.webview

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import org.json.JSONObject

/**
 * Generates JavaScript script strings for the WebView bridge.
 */
object WebBridgeScripts : LogTag("nf_WebBridgeHelper") {

    /**
     * Represents a message to be sent through the WebView bridge.
     * Encapsulates both the JavaScript script and metadata (command type, parameters).
     *
     * @property script The JavaScript script string to inject into the WebView
     * @property command The command type/method name (e.g., "openView", "init")
     * @property openViewParams Optional OpenViewCall parameters, only set for openView commands
     */
    data class BridgeMessage(
        val script: String,
        val command: String,
        val openViewParams: OpenViewCall? = null,
    )

    // Call window.webBridge.social.goBack()
    fun getGoBackScript(): BridgeMessage {
        val script = "window.webBridge.social.goBack()"
        Log.d(logTag, "getGoBackScript: $script")
        return BridgeMessage(
            script = script,
            command = "goBack",
        )
    }

    // Call window.webBridge.social.openView() for block player action sheet
    // Params: playerId is the player shown in the sheet
    fun getOpenBlockPlayerActionSheetScript(playerId: String): BridgeMessage {
        val openViewCall = OpenViewCall(
            builder = SocialViewType.BLOCK_PLAYER_SHEET,
            params = JSONObject().put("playerId", playerId),
        )
        // OpenViewCall.toString() supplies the argument text, so the script is valid only while
        // that text is a JavaScript object literal.
        val script = "window.webBridge.social.openView($openViewCall)"
        Log.d(logTag, "getOpenBlockPlayerActionSheetScript: $script")
        // openViewParams is the same OpenViewCall rendered into script, so getBuilder() on it
        // matches the view the script opens.
        return BridgeMessage(
            script = script,
            command = "openView",
            openViewParams = openViewCall,
        )
    }

    // Call window.webBridge.social.openView() for report player action sheet
    // Params: playerId is the player to report
    fun getOpenReportPlayerActionSheetScript(playerId: String): BridgeMessage {
        val openViewCall = OpenViewCall(
            builder = SocialViewType.REPORT_PLAYER_SHEET,
            params = JSONObject().put("playerId", playerId),
        )
        val script = "window.webBridge.social.openView($openViewCall)"
        Log.d(logTag, "getOpenReportPlayerActionSheetScript: $script")
        return BridgeMessage(
            script = script,
            command = "openView",
            openViewParams = openViewCall,
        )
    }

    // Call window.webBridge.init(config) to initialize the web bridge
    fun getInitWebBridgeScript(config: WebBridgeConfig): BridgeMessage {
        // config is inserted through its toString(), so that output must be a valid JavaScript
        // expression or init fails in the page.
        val script = "window.webBridge.init($config)"
        Log.d(logTag, "getInitWebBridgeScript: $script")
        return BridgeMessage(
            script = script,
            command = "init",
        )
    }

    // Call window.webBridge.social.onGameplaySessionIdChange(sessionId) for a gameplay session ID change
    fun getGameplaySessionIdChangeScript(sessionId: String?): BridgeMessage {
        // A null sessionId becomes an empty string first, so the script always passes one argument
        // and never the literal null.
        val script = "window.webBridge.social.onGameplaySessionIdChange(" +
            "${JSONObject.quote(sessionId.orEmpty())})"
        Log.d(logTag, "getGameplaySessionIdChangeScript: $script")
        return BridgeMessage(
            script = script,
            command = "onGameplaySessionIdChange",
        )
    }

    // Call window.webBridge.social.openView() for friends list
    // Params: none required
    fun getOpenFriendsListScript(): BridgeMessage {
        // No params are given, so params stays null in the OpenViewCall.
        val openViewCall = OpenViewCall(
            builder = SocialViewType.FRIENDS_LIST,
        )
        val script = "window.webBridge.social.openView($openViewCall)"
        Log.d(logTag, "getOpenFriendsListScript: $script")
        return BridgeMessage(
            script = script,
            command = "openView",
            openViewParams = openViewCall,
        )
    }

    // Call window.webBridge.social.openView() for privacy settings
    // Params: none required
    fun getOpenPrivacySettingsScript(): BridgeMessage {
        val openViewCall = OpenViewCall(
            builder = SocialViewType.PRIVACY_SETTINGS,
        )
        val script = "window.webBridge.social.openView($openViewCall)"
        Log.d(logTag, "getOpenPrivacySettingsScript: $script")
        return BridgeMessage(
            script = script,
            command = "openView",
            openViewParams = openViewCall,
        )
    }

    // Call window.webBridge.social.openView() for blocked players list
    fun getOpenBlockedPlayersScript(): BridgeMessage {
        val openViewCall = OpenViewCall(
            builder = SocialViewType.BLOCKED_LIST,
        )
        val script = "window.webBridge.social.openView($openViewCall)"
        Log.d(logTag, "getOpenBlockedPlayersScript: $script")
        return BridgeMessage(
            script = script,
            command = "openView",
            openViewParams = openViewCall,
        )
    }

    // Call window.webBridge.social.openView() for social action sheet
    fun getOpenSocialActionSheetScript(playerId: String): BridgeMessage {
        // Same playerId params as the block and report sheets; only the view type differs.
        val openViewCall = OpenViewCall(
            builder = SocialViewType.ACTION_SHEET,
            params = JSONObject().put("playerId", playerId),
        )
        val script = "window.webBridge.social.openView($openViewCall)"
        Log.d(logTag, "getOpenSocialActionSheetScript: $script")
        return BridgeMessage(
            script = script,
            command = "openView",
            openViewParams = openViewCall,
        )
    }

    /**
     * Construct the Javascript script that forwards an NRTS event to the WebView.
     */
    fun getOnNRTSEventScript(rawJsonEvent: JSONObject): BridgeMessage {
        // org.json renders rawJsonEvent as compact JSON text, which is inserted unchanged as a
        // JavaScript object literal.
        val script = "window.webBridge.social.onNRTSEvent(${rawJsonEvent})"
        Log.d(logTag, "getOnNRTSEventScript: $script")
        return BridgeMessage(
            script = script,
            command = "onNRTSEvent",
        )
    }

    /**
     * Generate the Javascript script for the alert close event.
     */
    fun getOnAlertCloseScript(alertType: AlertType, alertId: Number?): BridgeMessage {
        // alertId is interpolated by a Kotlin string template, so a null id appears as the literal
        // null. For example, the second argument of onAlertClose(..., null) is null, while an id
        // of 7 gives onAlertClose(..., 7).
        val script = "window.webBridge.social.onAlertClose(" +
            "${JSONObject.quote(alertType.name)}, $alertId)"
        Log.d(logTag, "getOnAlertCloseScript: $script")
        return BridgeMessage(
            script = script,
            command = "onAlertClose",
        )
    }
}
