package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object ProfilesFillIcon : HawkinsIcon {
    /**
     * The name is the hyphenated form of the drawable stem, profiles_fill becoming profiles-fill.
     */
    override val name: String = "profiles-fill"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.Category.Brand
    }

    override val small = R.drawable.ic_hawkins_profiles_fill_small
    override val standard = R.drawable.ic_hawkins_profiles_fill_standard
    override val large = R.drawable.ic_hawkins_profiles_fill_large
    override val jumbo = R.drawable.ic_hawkins_profiles_fill_jumbo
}
