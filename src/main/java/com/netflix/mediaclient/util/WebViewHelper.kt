/*
 * Builds web URLs for the WebView pages and configures WebView settings. The host is chosen from
 * the environment that EnvironmentProvider returns, and page paths are appended to it. buildUrl
 * adds the query parameters the pages read, such as token, esn, game id and versions.
 * enableWebDebugging and applySecuritySettings are independent setters that callers apply to a
 * WebView.
 */
package com.netflix.mediaclient.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import com.netflix.mediaclient.service.deviceauth.Environment
import com.netflix.mediaclient.service.deviceauth.EnvironmentProvider
import com.netflix.mediaclient.service.logging.ExceptionLogger as ErrorLogger
import java.io.UnsupportedEncodingException

object WebViewHelper {
    /**
     * Production host, used for every environment other than INT, TEST and STAGING.
     */
    private const val BASE_URL = "https://www.service.example"
    /**
     * Shared by both the INT and TEST environments.
     */
    private const val INT_BASE_URL = "https://develop.test.web.service.example"
    private const val STAGING_BASE_URL = "https://develop.staging.web.service.example"

    /**
     * Private helper to construct the query string consistently.
     */
    private fun WebViewHelper.buildQuery(
        url: String,
        nfToken: String?,
        esn: String?,
        inApp: Boolean,
        netflixSource: Boolean,
        gameId: String?,
        appVersion: String?,
        langId: String?,
        gameplaySessionId: String?
    ): String {
        // Any query already in url is kept. appendQueryParameter adds after it and encodes each
        // value, so a token containing '&' stays inside one parameter.
        val builder = Uri.parse(url).buildUpon()
        try {
            // buildUrl defaults this to true, so callers opt out rather than in.
            if (netflixSource) {
                builder.appendQueryParameter("netflixsource", "android")
            }

            // Always sent as "true" or "false", unlike the nullable parameters below, which are
            // left out entirely when null.
            builder.appendQueryParameter("inapp", inApp.toString())

            if (nfToken != null) {
                builder.appendQueryParameter("nftoken", nfToken)
            }
            if (gameplaySessionId != null) {
                builder.appendQueryParameter("gameplaySessionId", gameplaySessionId)
            }
            if (esn != null) {
                builder.appendQueryParameter("esn", esn)
            }
            if (gameId != null) {
                builder.appendQueryParameter("gameid", gameId)
            }
            if (appVersion != null) {
                builder.appendQueryParameter("appversion", appVersion)
            }

            // Always sent with a fixed build string, so every URL built here carries the same SDK
            // version.
            builder.appendQueryParameter("sdkversion", "1.10.0+61.f0dab21d")
        } catch (e: UnsupportedEncodingException) {
            // The error is only logged. The builder keeps the parameters added before the failure
            // and a URL is still returned.
            ErrorLogger.log(Throwable("should not happen", e))
        }
        // With nfToken "t" and other defaults, the query reads
        // netflixsource=android&inapp=false&nftoken=t&sdkversion= followed by the fixed build
        // string.
        return builder.build().toString()
    }

    /**
     * Builds a URL with query parameters.
     */
    fun buildUrl(
        url: String,
        nfToken: String? = null,
        esn: String? = null,
        inApp: Boolean = false,
        netflixSource: Boolean = true,
        gameId: String? = null,
        appVersion: String? = null,
        langId: String?,
        gameplaySessionId: String? = null
    ): String {
        // Defaults are netflixSource true, inApp false, and null for the other optional values,
        // which are then omitted. langId has no default, so callers must pass it, even as null.
        return buildQuery(url, nfToken, esn, inApp, netflixSource, gameId, appVersion, langId, gameplaySessionId)
    }

    @JvmStatic
    private fun baseUrl(context: Context): String {
        // The environment is read on each call rather than cached here.
        val metrics = EnvironmentProvider.getEnvironment(context)
        // Any environment value not listed, including one added later, falls back to the
        // production host.
        val baseUrl: String = when (metrics) {
            Environment.INT, Environment.TEST -> {
                INT_BASE_URL
            }

            Environment.STAGING -> {
                STAGING_BASE_URL
            }

            else -> {
                BASE_URL
            }
        }
        return baseUrl
    }

    /**
     * Enable WebView debugging when the app is debuggable.
     */
    @JvmStatic
    fun enableWebDebugging(context: Context) {
        // FLAG_DEBUGGABLE is a bit in the flags mask, so it is tested with a bitwise and. When the
        // bit is clear, nothing is called and the process-wide setting stays as it was.
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // This is a static switch, so it affects every WebView in the process, not a single
            // one.
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    fun getBaseUrl(context: Context): String {
        // Adds a trailing '/', unlike getAccountLiteUrl, which appends its own path directly.
        return baseUrl(context) + "/"
    }

    /** Gets the account lite URL based on the current environment. */
    fun getAccountLiteUrl(context: Context): String {
        return baseUrl(context) + "/youraccountlite"
    }

    /**
     * Helper to apply standard security settings to a WebView.
     */
    @JvmStatic
    @SuppressLint("SetJavaScriptEnabled")
    fun applySecuritySettings(settings: WebSettings) {
        // JavaScript stays on for the pages. The remaining settings turn off zoom, file and
        // content access, automatic popups, multiple windows, and saved form data and passwords.
        settings.javaScriptEnabled = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.allowFileAccess = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.setSupportMultipleWindows(false)
        settings.allowContentAccess = false
        settings.saveFormData = false
        settings.savePassword = false
    }
}
