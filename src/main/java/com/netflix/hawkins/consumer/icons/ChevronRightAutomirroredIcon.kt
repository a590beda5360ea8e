package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object ChevronRightAutomirroredIcon : HawkinsIcon {
    override val name: String = "chevron-right-automirrored"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.Category.Brand
    }

    /**
     * These resource names put the size before the automirrored suffix, unlike the usual
     * ic_hawkins_<stem>_<size> order.
     */
    override val small = R.drawable.ic_hawkins_chevron_right_small_automirrored
    override val standard = R.drawable.ic_hawkins_chevron_right_standard_automirrored
    override val large = R.drawable.ic_hawkins_chevron_right_large_automirrored
    override val jumbo = R.drawable.ic_hawkins_chevron_right_jumbo_automirrored
}
