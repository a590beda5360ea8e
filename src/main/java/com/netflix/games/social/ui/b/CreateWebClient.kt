/*
 * Builds a web view from the activity's application context and stores it in webClient.
 */
package com.netflix.games.social.ui.b

import com.netflix.games.social.ui.webview.WebViewFactory

internal fun SocialUiAgentImpl.createWebClient() {
    val applicationContext = activity.applicationContext
    webClient = WebViewFactory.createWebView(applicationContext)
}
