package com.netflix.games.social.ui.b

import com.netflix.games.social.ui.webview.WebViewController

/**
 * Creates the web view controller for the application context, then refreshes social.
 */
private suspend fun initWebViewController(impl: SocialUiAgentImpl) {
    val controller = WebViewController
        .getInstance(impl.context.applicationContext)

    // Assigned before refreshSocial is called, so the refresh runs with the controller already
    // set.
    impl.webViewController = controller

    impl.refreshSocial()
}
