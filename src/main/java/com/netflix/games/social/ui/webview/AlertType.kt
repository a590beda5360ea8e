/*
 * The two answers with which an alert can close, sent to the page with the alert's id.
 */
package com.netflix.games.social.ui.webview

/** The button of a web app alert: the answer sent back to the page when the alert closes. */
enum class AlertType {
    CONFIRM,
    CANCEL,
}
