/*
 * Parses HTML into a Spanned through HtmlCompat in legacy mode, where block-level elements are
 * separated by blank lines.
 */
package com.netflix.mediaclient.util

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Styled text from HTML markup.
 */
object HtmlUtils {
    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
