package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object ChevronDownIcon : HawkinsIcon {
    override val name: String = "chevron-down"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.Category.Brand
    }

    /**
     * These drawable vals are set after the init block, since initializers run in declaration
     * order.
     */
    override val small = R.drawable.ic_hawkins_chevron_down_small
    override val standard = R.drawable.ic_hawkins_chevron_down_standard
    override val large = R.drawable.ic_hawkins_chevron_down_large
    override val jumbo = R.drawable.ic_hawkins_chevron_down_jumbo
}
