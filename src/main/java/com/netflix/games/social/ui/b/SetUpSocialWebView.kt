/*
 * Loads uiMetrics into webClient unless isWebClientReady is already set.
 */
package com.netflix.games.social.ui.b

import com.netflix.mediaclient.Log

internal suspend fun SocialUiAgentImpl.setUpSocialWebView() {
    Log.debug("nf_socialUiAgentImpl", "set up social webview")
    if (isWebClientReady) {
        Log.debug("nf_socialUiAgentImpl", "webClient already ready no need to setup again")
        return
    }
    // A null webClient skips loading without logging.
    webClient?.apply {
        loadMetrics(uiMetrics)
    }

}
