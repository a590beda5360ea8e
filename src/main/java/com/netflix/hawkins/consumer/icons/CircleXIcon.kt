package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object CircleXIcon : HawkinsIcon {
    override val name: String = "circle-x"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.Category.Brand
    }

    /**
     * The short name circle-x maps to the stem circle_x; all four sizes share that stem.
     */
    override val small = R.drawable.ic_hawkins_circle_x_small
    override val standard = R.drawable.ic_hawkins_circle_x_standard
    override val large = R.drawable.ic_hawkins_circle_x_large
    override val jumbo = R.drawable.ic_hawkins_circle_x_jumbo
}
