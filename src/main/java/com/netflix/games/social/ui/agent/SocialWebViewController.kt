/*
 * Stores the user agent and coroutine scope given at initialize. On each refresh it reads the web
 * app's address from the app's manifest meta-data, asks for an auto-login token and sets the
 * shared web view's page to that address with the token added. SocialRefresherImpl passes
 * refreshes on only while the profile is activated.
 */
package com.netflix.games.social.ui.agent

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.ui.webview.SocialWebView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateResult
import com.netflix.nfgsdk.internal.request.autologin.CreateAutoLoginToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Keeps the shared social web view pointed at the social web app, signed in as the current profile. */
interface SocialWebViewController {
    fun initialize(userAgent: UserAgent, databaseManager: SocialDatabaseManager, scope: CoroutineScope)

    /** Fetches a new sign-in token and gives the web view the app's address with it. */
    fun refresh(reason: String)
}

/**
 * The web app's address is the setting [WEB_APP_URL] (manifest meta-data of the game app); the page
 * signs in with an auto-login token in its `autoLoginToken` query parameter.
 */
class SocialWebViewControllerImpl(private val context: Context) : SocialWebViewController {
    private var userAgent: UserAgent? = null
    private var scope: CoroutineScope? = null

    override fun initialize(userAgent: UserAgent, databaseManager: SocialDatabaseManager, scope: CoroutineScope) {
        this.userAgent = userAgent
        this.scope = scope
    }

    /**
     * Does nothing until initialize has stored a user agent; with a null scope the launch is
     * skipped as well.
     */
    override fun refresh(reason: String) {
        val agent = userAgent ?: return
        scope?.launch {
            // Without the setting, the refresh logs a warning and ends, and the page is left as it
            // was.
            val appUrl = webAppUrl(context) ?: run {
                Log.w(TAG, "$reason: no $WEB_APP_URL setting")
                return@launch
            }
            // The token request runs on the scope's dispatcher, so it stays off the main thread
            // only if that scope's dispatcher does.
            val token = CreateAutoLoginToken(agent, ParentalGateResult.WEBVIEW_MOBILE_GAME).createAutoLoginToken().token
            Log.d(TAG, "$reason: sign-in token ${if (token == null) "missing" else "received"}")
            // A WebView is made and used on the main thread only.
            withContext(Dispatchers.Main) {
                // With no token, the page address is set to null rather than kept. With a token,
                // the parameter is added to any query the address already has, so an address
                // ending in ?a=1 gains &autoLoginToken=<token>.
                SocialWebView.getInstance(context).pageUrl =
                    token?.let { Uri.parse(appUrl).buildUpon().appendQueryParameter("autoLoginToken", it).build().toString() }
            }
        }
    }

    companion object {
        private const val TAG = "nf_socialWebViewController"

        /** The setting that holds the social web app's address. */
        const val WEB_APP_URL = "com.netflix.nfgsdk.social.WEB_APP_URL"

        /**
         * Null when the app has no meta-data or no string under WEB_APP_URL.
         */
        fun webAppUrl(context: Context): String? =
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(WEB_APP_URL)
    }
}

/** Refreshes the social web view when the profile or the social state changes. */
interface SocialRefresher {
    fun refresh(reason: String)
}

class SocialRefresherImpl(
    private val userAgent: UserAgent,
    private val webViewController: SocialWebViewController,
) : SocialRefresher {
    override fun refresh(reason: String) {
        // A refresh asked for while the profile is not activated is dropped.
        if (userAgent.isCurrentProfileActivated) webViewController.refresh(reason)
    }
}
