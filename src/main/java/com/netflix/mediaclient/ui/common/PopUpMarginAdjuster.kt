/*
 * Widens a pixel margin on API S and later so a pop-up clears the display's rounded corners. The
 * receiver comes back unchanged if the insets can't be read, if the edge is not the one adjusted
 * for this orientation, or if a cutout sits there. Otherwise a third of the larger corner radius
 * on that edge is added.
 */
package com.netflix.mediaclient.ui.common

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.RoundedCorner
import android.view.WindowManager

private val windowServiceName = MarginPosition.decodeString("")

fun Int.pxAdjustedForRoundedCorners(
    context: Context,
    position: MarginPosition,
): Int {
    // WindowMetrics and the rounded-corner insets used below need API S, so older devices keep the
    // margin as given.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        return this
    }

    val windowManager: WindowManager =
        (context.getSystemService(windowServiceName) as? WindowManager) ?: return this

    // Any failure while reading the current metrics falls back to the unadjusted margin.
    val windowInsets = try {
        windowManager.currentWindowMetrics.windowInsets
    } catch (e: Exception) {
        return this
    }

    val isDisplayBiggerThan28 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    val hasStatusCutout: Boolean =
        if (isDisplayBiggerThan28) {
            (windowInsets.displayCutout?.safeInsetTop ?: 0) > 0
        } else {
            false
        }

    val hasEndCutout: Boolean =
        if (isDisplayBiggerThan28) {
            (windowInsets.displayCutout?.safeInsetRight ?: 0) > 0
        } else {
            false
        }

    val isOrientationPortrait =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    // only the top edge in portrait and the end edge in landscape are adjusted, and only without a cutout there
    val applyPadding =
        (isOrientationPortrait && position == MarginPosition.TOP && !hasStatusCutout) ||
            (!isOrientationPortrait && position == MarginPosition.END && !hasEndCutout)

    if (!applyPadding) {
        return this
    }

    // TOP takes the larger of the two top corners, while END takes the larger of the top-right and
    // bottom-right corners; lookup errors count as no radius.
    val radius = try {
        when (position) {
            MarginPosition.TOP -> maxOf(
                windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)?.radius ?: 0,
                windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)?.radius ?: 0,
            )
            MarginPosition.END -> maxOf(
                windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)?.radius ?: 0,
                windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT)?.radius ?: 0,
            )
        }
    } catch (e: Exception) {
        0
    }

    return if (radius == 0) {
        this
    } else {
        // This uses integer division, so a radius of 48 adds 16 and a radius of 2 adds nothing.
        this + radius / 3
    }
}
