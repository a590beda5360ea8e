package com.netflix.nfgsdk.internal.progression.achievements.ui.popup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * FrameLayout that clips neither its children nor to its padding.
 */
internal class ClipFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Children may draw outside these bounds, so a notification sliding in from above is not
        // cut off.
        clipChildren = false
        clipToPadding = false
    }
}
