package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

/**
 * Bare checkmark without the circle; CircleCheckmarkIcon is the separate object for the circled
 * variant.
 */
internal object CheckmarkIcon : HawkinsIcon {
    override val name: String = "checkmark"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.Category.Brand
    }

    override val small = R.drawable.ic_hawkins_checkmark_small
    override val standard = R.drawable.ic_hawkins_checkmark_standard
    override val large = R.drawable.ic_hawkins_checkmark_large
    override val jumbo = R.drawable.ic_hawkins_checkmark_jumbo
}
