/*
 * Builds page addresses by delegating to WebViewHelper, then appending optional client parameters
 * with Uri.Builder.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.net.Uri

/**
 * Addresses of the account and help pages that the in-game menu opens in a web view: the
 * environment's account page, and a page's address with the player's auto-login token, the
 * device's ESN or the client's context added as query parameters ([WebViewHelper] builds them).
 */
object MSLWebUtils {
    fun getAccountSettingsUrl(context: Context): String = WebViewHelper.getAccountLiteUrl(context)

    /** [clientContextId] and [clientInfo] are added only when given, after WebViewHelper's parameters. */
    fun buildUrl(
        url: String,
        nfToken: String? = null,
        esn: String? = null,
        inApp: Boolean = false,
        clientContextId: String? = null,
        clientInfo: String? = null,
    ): String {
        // WebViewHelper's result is parsed again so the extra parameters are appended, encoded,
        // after its query; langId is always passed as null.
        val builder = Uri.parse(WebViewHelper.buildUrl(url, nfToken, esn, inApp, langId = null)).buildUpon()
        // An empty string is still appended, as an empty parameter; only null skips it. Example:
        // clientContextId "abc" on an address ending "?x=1" gives "?x=1&clientContextId=abc".
        clientContextId?.let { builder.appendQueryParameter("clientContextId", it) }
        clientInfo?.let { builder.appendQueryParameter("clientInfo", it) }
        return builder.build().toString()
    }
}
