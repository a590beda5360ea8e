/*
 * startActivity builds one of two intents: a browser VIEW intent, or an explicit intent to this
 * activity with the url, player id, parent view name and session key. onCreate inflates the
 * binding, makes the toolbar's back action finish the activity, turns on JavaScript, installs a
 * client that flips away from the logo once a page has loaded, and then loads the url.
 * getOrigination reads the parent view name back into an AppView.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.databinding.ExternalWebBinding

/**
 * Shows a web page (help, privacy policy, community guidelines, account) inside the SDK: the page
 * loads behind the logo and is shown once it has loaded.
 */
open class ExternalLinkActivity : SdkBaseActivity() {
    /**
     * Set in onCreate; subclasses can use it only after super.onCreate has run.
     */
    protected lateinit var binding: ExternalWebBinding

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity

    override val uiScreen: AppView get() = AppView.webView

    override val netflixActivityResult: NetflixActivityResult get() = NetflixActivityResult.EndUiFlow

    /**
     * The name written by startActivity round-trips, for example AppView.webView to "webView" and
     * back. A missing extra gives null, and a name that matches no AppView makes valueOf throw.
     */
    override fun getOrigination(): AppView? =
        intent.getStringExtra(EXTRA_PARENT_VIEW)?.let { AppView.valueOf(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExternalWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar's navigation icon closes the page and returns to the screen beneath it.
        binding.webToolbar.setNavigationOnClickListener { finish() }
        // JavaScript is turned on before anything loads, so the first page already has it.
        binding.externalWebView.settings.javaScriptEnabled = true
        binding.externalWebView.webViewClient = object : WebViewClient() {
            // Called after every page and redirect finishes; the check on child 0 flips only once,
            // so later loads never flip back to the logo.
            override fun onPageFinished(view: WebView, url: String) {
                // The logo stands in the flipper until the page has loaded.
                if (binding.flipper.displayedChild == 0) binding.flipper.showNext()
            }
        }
        // Without a url extra nothing loads, and the logo stays.
        intent.getStringExtra(EXTRA_URL)?.let { binding.externalWebView.loadUrl(it) }
    }

    companion object {
        /**
         * Keys written by startActivity and read back in this activity.
         */
        private const val EXTRA_URL = "url"
        private const val EXTRA_PLAYER_ID = "playerId"
        private const val EXTRA_PARENT_VIEW = "parentView"

        /**
         * With [openInBrowser] the page opens in the device's browser instead of in the SDK.
         */
        fun startActivity(
            context: Context,
            url: String,
            playerId: String?,
            parentView: AppView,
            parentNetflixActivitySessionKey: String,
            openInBrowser: Boolean = false,
        ) {
            // The browser intent carries no extras and no session key, and the page then leaves
            // the SDK.
            val intent = if (openInBrowser) {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            } else {
                Intent(context, ExternalLinkActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_PLAYER_ID, playerId)
                    .putExtra(EXTRA_PARENT_VIEW, parentView.name)
                    .also { NetflixActivity.addNetflixActivitySessionKey(it, parentNetflixActivitySessionKey) }
            }
            // A context that is not an activity can only start one in a new task; this applies to
            // both intents.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
