/*
 * Forwards to WebViewHelper: baseUrl returns its base address, and buildUrl passes token and
 * isDeepLink as nfToken and inApp, passes no esn and forces langId to null.
 */
package com.netflix.mediaclient.util

import android.content.Context

/** The web pages that the SDK sends a player to: the environment's base page and its query. */
object UrlBuilder {
    @JvmStatic
    fun baseUrl(context: Context): String = WebViewHelper.getBaseUrl(context)

    /**
     * [url] with the player's auto-login [token]; [isDeepLink] marks a page opened inside the app
     * (a link copied to a browser is not).
     */
    @JvmStatic
    fun buildUrl(url: String, token: String?, isDeepLink: Boolean): String =
        WebViewHelper.buildUrl(url, nfToken = token, inApp = isDeepLink, langId = null)
}
