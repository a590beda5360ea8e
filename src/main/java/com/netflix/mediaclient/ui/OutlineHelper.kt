/*
 * Applies rounded-rect or circular clipping outlines to views and shares one provider per shape
 * through a file-level cache keyed by shape parameters. Each provider computes its rectangle from
 * a view's measured size and padding whenever it is asked. This lets a single instance serve every
 * view with the same radius.
 */
package com.netflix.mediaclient.ui

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Set view outline to rounded rect and enable outline clipping.
 *
 * @param radius Outline corner radius, or 0 to clear.
 */
fun View.setRoundedOutline(radius: Int) {
    // A radius of zero or less selects null, which clears the outline provider.
    val provider = when {
        radius > 0 -> {
            // For radius 8, the key is "8|false|null", which is distinct from the circle key
            // "null|null|true".
            val key = cacheKey(radius, false)
            outlineProviders.getOrPut(key) {
                object : ViewOutlineProvider() {
                    /**
                     * Both extend flags are fixed at false, so the rect always spans exactly the
                     * padded content area.
                     */
                    private val extendTop = false
                    private val extendBottom = false
                    /**
                     * This rect is reused on every call and by every view sharing this provider.
                     */
                    private val outlineRect = Rect()

                    override fun getOutline(
                        view: View,
                        outline: Outline
                    ) {
                        val bottom = view.measuredHeight - view.paddingBottom
                        outlineRect.set(
                            view.paddingLeft,
                            if (extendTop) view.paddingTop - radius else view.paddingTop,
                            view.measuredWidth - view.paddingRight,
                            if (extendBottom) bottom + radius else bottom
                        )
                        outline.setRoundRect(outlineRect, radius.toFloat())
                    }
                }
            }
        }

        else -> null
    }

    // clipToOutline is only turned on here, never off, so clearing the outline leaves clipping
    // enabled with no provider.
    if (provider != null) {
        clipToOutline = true
    }
    outlineProvider = provider
}

fun View.setCircleOutline() {
    val key = cacheKey(circle = true)
    val provider = outlineProviders.getOrPut(key) {
       CircleOutlineProvider()
    }
    clipToOutline = true
    outlineProvider = provider
}

/**
 * The cache gains one entry per distinct radius and is never cleared.
 */
private val outlineProviders = mutableMapOf<String, ViewOutlineProvider>()

private fun cacheKey(radius: Int? = null,
                     clip: Boolean? = null,
                     circle: Boolean? = null): String {
    return "$radius|$clip|$circle"
}
