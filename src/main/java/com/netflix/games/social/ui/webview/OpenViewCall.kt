package com.netflix.games.social.ui.webview

import org.json.JSONObject

/**
 * Parameter object for openView() JavaScript bridge calls.
 * Encapsulates the view type and optional parameters for the openView call.
 */
data class OpenViewCall(
    private val builder: SocialViewType,
    private val params: JSONObject? = null,
) {
    /**
     * WebBridgeScripts pastes this string straight into openView(...) calls, so changing its shape
     * changes the script sent to the page.
     */
    override fun toString(): String {
        return JSONObject().apply {
            put("view", builder.toString())
            put("params", params)
        }.toString()
    }

    /**
     * builder and params are private. Only the view type is exposed.
     */
    fun getBuilder(): SocialViewType = builder
}
