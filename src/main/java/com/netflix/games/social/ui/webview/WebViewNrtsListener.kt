/*
 * Lets the shared social web view receive real-time social events as JSON objects, and gives that
 * view a second name.
 */
package com.netflix.games.social.ui.webview

import org.json.JSONObject

/** Takes the real-time social events for the social web app. */
interface WebViewNrtsListener {
    fun onEvent(event: JSONObject)
}

/** The real-time handler's name for the shared social web view. */
typealias WebViewNrtsBridge = SocialWebView
