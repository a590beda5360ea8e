package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

/**
 * One drawable per IconSize entry; no size reuses another size's resource, so all four must exist.
 */
internal object ArrowLeftRightIcon : HawkinsIcon {
    override val name: String = "arrow-left-right"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.Category.Brand
    }

    override val small = R.drawable.ic_hawkins_arrow_left_right_small
    override val standard = R.drawable.ic_hawkins_arrow_left_right_standard
    override val large = R.drawable.ic_hawkins_arrow_left_right_large
    override val jumbo = R.drawable.ic_hawkins_arrow_left_right_jumbo
}
