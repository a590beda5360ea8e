/*
 * Opens title and game deep links, web URLs and Play Store pages through
 * ContextCompat.startActivity, and reports a missing handler as false. Title and game links share
 * one https host and differ only in their first path segment. launchGame falls back from the
 * tagged web URL to the package's launch intent, then to a Play Store intent, then to the Play
 * Store web page.
 */
package com.netflix.mediaclient.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.LogTag as BaseUtils
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.gdp.GdpActivity

object DeeplinkLaunchUtils : BaseUtils("DeeplinkLaunchUtils") {
    /**
     * True means startActivity returned without throwing; only ActivityNotFoundException is caught
     * and turned into false, and other exceptions reach the caller.
     */
    private fun tryOpenUrl(context: Context, url: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return try {
            ContextCompat.startActivity(context, intent, null)
            true
        } catch (ex: ActivityNotFoundException) {
            Log.e(logTag, "openUrl: fail to find activity to launch ${ex.message}")
            false
        }
    }

    fun openTitleDeeplink(
        context: Context,
        titleId: Int,
        sharedMetadataUuid: String?,
        ueid: String
    ): Boolean {
        // For titleId 42, sharedMetadataUuid "u1" and ueid "e7" this yields
        // .../title/42?sharedMetadataUuid=u1&ueid=e7; with a null uuid, ueid is the only query
        // parameter.
        val uriBuilder = Uri.Builder()
            .scheme("https")
            .authority("www.media.example")
            .appendPath("title")
            .appendPath(titleId.toString())

        // Append query param only if sharedMetadataUuid is provided.
        sharedMetadataUuid?.let {
            uriBuilder.appendQueryParameter("sharedMetadataUuid", it)
        }

        val deepLink = uriBuilder
            .appendQueryParameter("ueid", ueid)
            .build()

        val intent = Intent(Intent.ACTION_VIEW, deepLink)

        return try {
            ContextCompat.startActivity(context, intent, null)
            true
        } catch (ex: ActivityNotFoundException) {
            Log.e(logTag, "openDpDeeplink: fail to find activity to launch ${ex.message}")
            false
        }
    }

    fun openGameDeeplink(
        context: Context,
        gameId: Int,
        sharedMetadataUuid: String?,
        ueid: String
    ): Boolean {
        // Built the same way as the title link but with a game segment, so gameId 5 gives
        // .../game/5 followed by the same query parameters.
        val uriBuilder = Uri.Builder()
            .scheme("https")
            .authority("www.media.example")
            .appendPath("game")
            .appendPath(gameId.toString())

        // Append query param only if sharedMetadataUuid is provided.
        sharedMetadataUuid?.let {
            uriBuilder.appendQueryParameter("sharedMetadataUuid", it)
        }

        val deepLink = uriBuilder
            .appendQueryParameter("ueid", ueid)
            .build()

        val intent = Intent(Intent.ACTION_VIEW, deepLink)

        return try {
            ContextCompat.startActivity(context, intent, null)
            true
        } catch (ex: ActivityNotFoundException) {
            Log.e(logTag, "openDpDeeplink: fail to find activity to launch ${ex.message}")
            false
        }
    }

    fun launchGame(
        context: Context,
        packageName: String,
        sharedMetadataUuid: String?,
        webUrl: String?
    ) {
        // url stays null when webUrl is null. buildUpon keeps the web URL's own query, then adds
        // sharedMetadataUuid when present and always adds source, so a webUrl ending in ?a=1 with
        // uuid u gives ?a=1&sharedMetadataUuid=u&source=game_sdk_android.
        val url = webUrl?.let {
            Uri.parse(it).buildUpon().apply {
                sharedMetadataUuid?.let {
                    appendQueryParameter("sharedMetadataUuid", it)
                }
            }.appendQueryParameter("source", "game_sdk_android").build().toString()
        }
        // The package's launch intent is tried only when there is no web URL or no activity
        // handled it; a null launch intent leads to the Play Store.
        if ((url == null) || !tryOpenUrl(context, url)) {
            val intent = context.packageManager.getLaunchIntentForPackage(packageName)

            if (intent != null) {
                ContextCompat.startActivity(context, intent, null)
            } else {
                openInPlayStore(context, packageName, sharedMetadataUuid)
            }
        }
    }

    @JvmStatic
    fun openGdpActivity(
        context: Context,
        titleId: Int,
        sharedMetadataUuid: String?,
        trackingInfo: TrackingInfo
    ): Boolean {
        // Any other Context returns false and starts nothing; a session key is generated from
        // "gdp" on every successful call.
        if (context is NetflixActivity) {
            val sessionKey = NetflixActivitySessionKeyGenerator.generate("gdp")
            GdpActivity.startGdpActivity(
                context,
                sessionKey,
                titleId,
                sharedMetadataUuid,
                trackingInfo
            )
            return true
        }
        return false
    }

    @JvmStatic
    fun buildPlayStoreUrl(packageName: String, sharedMetadataUuid: String?): String {
        // The string template writes a null sharedMetadataUuid as the text null, and the package
        // name and uuid are inserted as given.
        return "https://play.google.com/store/apps/details?" +
            "id=" + packageName +
            "&source=game_sdk_android" +
            "&sharedMetadataUuid=${sharedMetadataUuid}"
    }

    private fun openInPlayStore(
        context: Context,
        packageName: String,
        sharedMetadataUuid: String?
    ): Boolean {
        val intent = PlayStoreIntent.forPackage(packageName)
            .apply {
                putExtra("source", "game_sdk_android")
                putExtra("sharedMetadataUuid", sharedMetadataUuid)
            }
        // When no activity takes the Play Store intent, the page from buildPlayStoreUrl is tried,
        // and its result becomes this method's result.
        return try {
            ContextCompat.startActivity(context, intent, null)
            true
        } catch (ex: ActivityNotFoundException) {
            Log.e(logTag, "openInPlayStore: fail to find PlayStore to launch ${ex.message}")
            tryOpenUrl(
                context,
                buildPlayStoreUrl(packageName, sharedMetadataUuid)
            )
        }
    }
}
