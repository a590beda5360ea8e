/*
 * Passes the social web app's messages and the web view's error codes to the metrics reporter.
 * DefaultEventReporter forwards each call one-to-one and, unless it is given a reporter, creates
 * its own WebViewMetricsReporter.
 */
package com.netflix.games.social.events

import com.netflix.games.social.metrics.WebViewMetricsReporter

/** Reports the social web app's calls into the SDK and the web view's errors. */
interface EventReporter {
    fun report(message: String)

    fun reportError(code: Int)
}

/** Logs them as client-logging events through [WebViewMetricsReporter]. */
class DefaultEventReporter(private val reporter: WebViewMetricsReporter = WebViewMetricsReporter()) : EventReporter {
    override fun report(message: String) = reporter.onWebToNativeMessage(message)

    override fun reportError(code: Int) = reporter.onError(code)
}
