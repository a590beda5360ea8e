/*
 * Reads window geometry from an Activity, such as its bounds, display cutout and system bar
 * insets, and switches the Activity to immersive full screen. The inset readers return null until
 * the decor view has root insets. The cutout helpers turn a missing cutout into zero, so callers
 * get plain ints. The get-prefixed functions and enterFullScreen expose the same logic as ordinary
 * calls.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.WindowManager

import androidx.core.graphics.Insets
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object WindowUtils {

    @JvmStatic
    fun Activity.windowBounds(): Rect {
        // From Android R, the current window metrics give the window's own bounds; earlier
        // versions fall back to the display size with the origin at 0,0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds
        } else {
            Rect(0, 0, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        }
    }

    @JvmStatic
    fun Activity.displayCutout(): DisplayCutoutCompat? {
        // rootWindowInsets is null while the decor view is not attached, so the result is null
        // then.
        return window.decorView.rootWindowInsets?.let {
            WindowInsetsCompat.toWindowInsetsCompat(it).displayCutout
        }
    }

    @JvmStatic
    fun Activity.navigationBarInsets(): Insets? {
        val decorView = window.decorView
        // Passing the decor view lets the compat wrapper fill in root view details when it
        // converts the insets.
        return window.decorView.rootWindowInsets?.let { winInsets ->
            WindowInsetsCompat.toWindowInsetsCompat(winInsets, decorView)
                .getInsets(WindowInsetsCompat.Type.navigationBars())
        }
    }

    @JvmStatic
    fun Activity.systemBarInsets(): Insets? {
        val decorView = window.decorView
        return window.decorView.rootWindowInsets?.let { winInsets ->
            WindowInsetsCompat.toWindowInsetsCompat(winInsets, decorView)
                .getInsets(WindowInsetsCompat.Type.systemBars())
        }
    }

    @JvmStatic
    fun Context.appIcon(): Drawable {
        return applicationInfo.loadIcon(packageManager)
    }

    @JvmStatic
    fun Context.appIconResId(): Int {
        return applicationInfo.icon
    }

    @JvmStatic
    fun Activity.setupFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Lets content extend into the cutout on the short edges; this is applied only from
            // Android R here.
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        // Hidden bars reappear briefly on a swipe and then hide again by themselves.
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    @JvmStatic
    fun Context.findActivity(): Activity? {
        var pointer = this
        // Walks the wrapper chain through baseContext. An Activity is itself a ContextWrapper, so
        // it is caught inside the loop. A chain that reaches a plain Context, as one starting from
        // the application context does, returns null.
        while (pointer is ContextWrapper) {
            if (pointer is Activity) {
                return pointer
            }
            pointer = pointer.baseContext
        }
        return null
    }

    /**
     * A null cutout counts as zero inset on every side.
     */
    fun DisplayCutoutCompat?.cutoutTop(): Int = this?.safeInsetTop ?: 0

    fun DisplayCutoutCompat?.cutoutBottom(): Int = this?.safeInsetBottom ?: 0

    fun DisplayCutoutCompat?.cutoutLeft(): Int = this?.safeInsetLeft ?: 0

    fun DisplayCutoutCompat?.cutoutRight(): Int = this?.safeInsetRight ?: 0


    fun getLeftInset(cutout: DisplayCutoutCompat?): Int = cutout.cutoutLeft()

    fun getTopInset(cutout: DisplayCutoutCompat?): Int = cutout.cutoutTop()

    fun getRightInset(cutout: DisplayCutoutCompat?): Int = cutout.cutoutRight()

    fun getBottomInset(cutout: DisplayCutoutCompat?): Int = cutout.cutoutBottom()

    /** The popups' forms of [displayCutout] and [systemBarInsets]. */
    fun getDisplayCutout(activity: Activity): DisplayCutoutCompat? = activity.displayCutout()

    /**
     * Returns system bar insets, the same result as systemBarInsets.
     */
    fun getWindowInsets(activity: Activity): Insets? = activity.systemBarInsets()
}

/**
 * Top-level entry point that runs setupFullscreen on the given activity.
 */
fun enterFullScreen(activity: Activity) = with(WindowUtils) { activity.setupFullscreen() }
