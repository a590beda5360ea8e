package com.netflix.games.social.ui.b

import com.netflix.games.social.ui.webview.SuspendingWebViewController

/**
 * Lets a suspending web view controller finish its release before the reference is dropped.
 */
internal suspend fun com.netflix.games.social.ui.controller.SocialController.releaseWebView() {
    (webViewController as? SuspendingWebViewController)?.release()
    // Cleared once release returns; other controller types are dropped without a release call.
    webViewController = null
}
