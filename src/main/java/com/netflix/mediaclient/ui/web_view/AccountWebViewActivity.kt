/*
 * Shows a web page in an activity built on ExternalLinkActivity and lets that page's JavaScript
 * close it. Callers use the companion's startActivity, which validates the URL, stores it under
 * the "url" extra, attaches the session key and launches the activity. onCreate then registers the
 * bridge object under the name "nfandroid".
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.LogTag as ActivityCompanion
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.util.StringUtils

internal open class AccountWebViewActivity : ExternalLinkActivity() {
    override val netflixActivityResult: NetflixActivityResult get() = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView get() = AppView.accountSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bridge is registered after super.onCreate so that binding is used only once the
        // superclass has run; page script reaches it as nfandroid.exit().
        binding.webView.addJavascriptInterface(ResponseToastJSBridge(), "nfandroid")
    }

    /** Exposed to the page's JavaScript; lets the page close this screen. */
    @Suppress("unused")
    inner class ResponseToastJSBridge {
        /**
         * Only annotated methods are callable from page script, and WebView invokes them on a
         * background thread rather than the main thread.
         */
        @JavascriptInterface
        fun exit() {
            // Repeated exit calls from the page finish the activity only once.
            if (!isFinishing) {
                finish()
            }
        }
    }

    companion object : ActivityCompanion("AccountWebViewActivity") {
        private fun getIntent(context: Context, url: String): Intent {
            // Each check throws IllegalArgumentException, so an empty or non-http(s) URL never
            // produces an Intent.
            require(!StringUtils.isEmpty(url)) { "URL is empty!" }
            require(URLUtil.isNetworkUrl(url)) { "Url $url is not a network URL!" }

            return Intent(context, AccountWebViewActivity::class.java).apply {
                putExtra("url", url)
            }
        }

        fun startActivity(
            activity: Activity,
            url: String,
            netflixActivitySessionKey: String
        ) {
            val intent = getIntent(activity, url).apply {
                NetflixActivity.addNetflixActivitySessionKey(
                    this,
                    netflixActivitySessionKey
                )
            }
            activity.startActivity(intent)
        }
    }
}
