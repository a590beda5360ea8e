/*
 * PlayStoreIntent builds a market: view intent pinned to the STORE_PACKAGE app. StoreUtils keeps
 * that intent only when it resolves, tells whether the NETFLIX_PACKAGE app is installed, and
 * builds a launcher intent for it with FLAG_ACTIVITY_NEW_TASK, which lets a non-activity context
 * start it.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/** The app store's page of a package, as an intent for the store app. */
object PlayStoreIntent {
    const val STORE_PACKAGE = "com.android.vending"

    @JvmStatic
    fun forPackage(packageName: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).setPackage(STORE_PACKAGE)
}

/** The store and the Netflix app, as the SDK's screens open them. */
object StoreUtils {
    const val NETFLIX_PACKAGE = "com.netflix.mediaclient"

    /** The store page of [packageName], or null when no store app on the device can show it. */
    @JvmStatic
    fun getPlayStoreIntent(context: Context, packageName: String): Intent? =
        PlayStoreIntent.forPackage(packageName).takeIf { it.resolveActivity(context.packageManager) != null }

    /**
     * Any successful lookup counts as installed; only NameNotFoundException yields false, other
     * exceptions reach the caller.
     */
    @JvmStatic
    fun isNetflixInstalled(context: Context): Boolean =
        try {
            context.packageManager.getPackageInfo(NETFLIX_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /** Opens the Netflix app, where the player finds more games. */
    @JvmStatic
    fun findMoreGamesIntent(): Intent =
        Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(NETFLIX_PACKAGE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
