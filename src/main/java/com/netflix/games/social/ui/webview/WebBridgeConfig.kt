/*
 * Holds the config that the page's bridge is initialized with and writes it as JSON.
 */
package com.netflix.games.social.ui.webview

import org.json.JSONArray
import org.json.JSONObject

/** What the page's bridge is initialized with (`window.webBridge.init(config)`). */
data class WebBridgeConfig(
    private val featureNames: List<String>,
    val gameplaySessionId: String?,
    val platform: String = "android",
) {
    fun features(): List<String> = featureNames

    /**
     * Serializes the config for the init script, and a null session id becomes JSON null: features
     * ["goBack"] with no id gives "gameplaySessionId":null and platform "android".
     */
    override fun toString(): String =
        JSONObject()
            .put("features", JSONArray(featureNames))
            .put("gameplaySessionId", gameplaySessionId ?: JSONObject.NULL)
            .put("platform", platform)
            .toString()
}
