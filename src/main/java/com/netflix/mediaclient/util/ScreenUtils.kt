/*
 * Classifies the device as a tablet by its smallest screen width, and reads an activity's window
 * size through the API its OS version offers.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build

/**
 * The device's screen: its form factor and the bounds of an activity's window.
 */
object ScreenUtils {
    /**
     * In dp; smallestScreenWidthDp does not depend on orientation, so a device counts as a tablet
     * in portrait and landscape alike.
     */
    private const val TABLET_MIN_WIDTH_DP = 600

    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getScreenBounds(activity: Activity): Rect =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API 30) and later read the current window metrics; earlier versions fall
            // back to the deprecated Display.getRectSize.
            activity.windowManager.currentWindowMetrics.bounds
        } else {
            Rect().also { activity.windowManager.defaultDisplay.getRectSize(it) }
        }
}
