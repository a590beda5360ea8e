package units

import android.util.DisplayMetrics

/** Conversions between screen pixels and density-independent pixels. */
object DimensionUtils {
    /** [px] pixels in dp on a screen of these [metrics]. */
    fun pxToDp(px: Int, metrics: DisplayMetrics): Float = px / metrics.density
}
