/*
 * Singleton HawkinsIcon for "eye-off" that returns a fixed drawable resource ID from each size
 * method.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object EyeOffIcon : HawkinsIcon {
    override val iconName: String = "eye-off"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.IconCategory.Brand
    }

    /**
     * The drawable stem is the icon name with its dash turned into an underscore.
     */
    override fun small() = R.drawable.ic_hawkins_eye_off_small
    override fun standard() = R.drawable.ic_hawkins_eye_off_standard
    override fun large() = R.drawable.ic_hawkins_eye_off_large
    override fun jumbo() = R.drawable.ic_hawkins_eye_off_jumbo
}
