/*
 * Sealed set of steps for the social web view activity, emitted by the web view's bridge and by
 * the open-view timer in WebViewModel.
 */
package com.netflix.games.social.ui.viewmodel

import com.netflix.games.social.ui.webview.WebViewAlert

/** What the social web view activity does next (see EventCollector). */
sealed class WebViewEvent {
    /** The page is loading: the spinner shows. */
    object ShowWebView : WebViewEvent()

    object HideWebView : WebViewEvent()

    /** The opened view is ready: the page shows. */
    object WebViewReady : WebViewEvent()

    object CloseWebView : WebViewEvent()

    /**
     * WebViewModel emits this right after the ShowError of its timeout.
     */
    object RenderFailed : WebViewEvent()

    /** Back to the game: every SDK activity finishes. */
    object Finish : WebViewEvent()

    object NavigatedHome : WebViewEvent()

    data class ShowAlert(val alert: WebViewAlert) : WebViewEvent()

    /**
     * SocialWebView emits this for page and load failures, and the open-view timeout emits it too;
     * it stops a pending timeout.
     */
    data class ShowError(val errorCode: Int, val errorType: ErrorType) : WebViewEvent()
}

/** The web view errors' kinds, as the activity's event collector names them. */
typealias ErrorType = com.netflix.games.social.ui.common.ErrorType
