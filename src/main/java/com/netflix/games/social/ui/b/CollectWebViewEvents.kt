package com.netflix.games.social.ui.b

/**
 * Forwards the web view controller's events to the agent's collector; returns early when either is missing.
 */
private suspend fun collectWebViewEvents(impl: SocialUiAgentImpl) {
    val controller = impl.webViewController ?: return
    // A null event flow skips collection; otherwise this suspends while collecting.
    controller.getEventFlow()?.collect(impl.webViewEventCollector)
}
