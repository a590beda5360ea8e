package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

/**
 * Singleton icon; its four drawables line up with the four IconSize entries, Small through Jumbo.
 */
internal object EyeOffIcon : HawkinsIcon {
    override val name: String = "eye-off"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.Category.Brand
    }

    override val small = R.drawable.ic_hawkins_eye_off_small
    override val standard = R.drawable.ic_hawkins_eye_off_standard
    override val large = R.drawable.ic_hawkins_eye_off_large
    override val jumbo = R.drawable.ic_hawkins_eye_off_jumbo
}
