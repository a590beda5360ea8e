package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object CircleExclamationPointIcon : HawkinsIcon {
    override val name: String = "circle-exclamation-point"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.Category.Brand
    }

    /**
     * Drawable ids come from the generated R class, so renaming any of these resource files breaks
     * compilation here.
     */
    override val small = R.drawable.ic_hawkins_circle_exclamation_point_small
    override val standard = R.drawable.ic_hawkins_circle_exclamation_point_standard
    override val large = R.drawable.ic_hawkins_circle_exclamation_point_large
    override val jumbo = R.drawable.ic_hawkins_circle_exclamation_point_jumbo
}
