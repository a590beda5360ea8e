package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

/**
 * Distinct from CheckmarkIcon: this name and its drawables carry the circle prefix, the other's do
 * not.
 */
internal object CircleCheckmarkIcon : HawkinsIcon {
    override val name: String = "circle-checkmark"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.Category.Brand
    }

    override val small = R.drawable.ic_hawkins_circle_checkmark_small
    override val standard = R.drawable.ic_hawkins_circle_checkmark_standard
    override val large = R.drawable.ic_hawkins_circle_checkmark_large
    override val jumbo = R.drawable.ic_hawkins_circle_checkmark_jumbo
}
