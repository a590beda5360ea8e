/*
 * Sets text through a spannable buffer, so its spans stay usable after display.
 */
package com.netflix.mediaclient.ui.auth.login

import android.text.Spannable
import android.widget.TextView

/** Shows [text] with its spans (links, styles) kept, so that the spans stay live. */
fun TextView.setSpannableText(text: Spannable) {
    setText(text, TextView.BufferType.SPANNABLE)
}
