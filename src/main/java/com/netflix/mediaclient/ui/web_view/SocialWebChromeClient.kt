/*
 * Sends each console message from the page to the debug log, formatted as source, colon, line,
 * then the message.
 */
package com.netflix.mediaclient.ui.web_view

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.netflix.mediaclient.Log

/**
 * The social web app's chrome client: the page's console messages go to the SDK's log.
 */
open class SocialWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d(TAG, "${consoleMessage.sourceId()}:${consoleMessage.lineNumber()} ${consoleMessage.message()}")
        // Returning true marks the message as handled, so WebView does not log it again itself.
        return true
    }

    private companion object {
        const val TAG = "nf_SocialWebChromeClient"
    }
}
