/*
 * Singleton HawkinsIcon for "circle-exclamation-point". Its size methods return fixed drawable
 * resource IDs whose names are the icon name with underscores in place of dashes.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object CircleExclamationPointIcon : HawkinsIcon {
    override val iconName: String = "circle-exclamation-point"

    /**
     * Runs once, on first access to this object, before any size method returns.
     */
    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.IconCategory.Brand
    }

    override fun small() = R.drawable.ic_hawkins_circle_exclamation_point_small
    override fun standard() = R.drawable.ic_hawkins_circle_exclamation_point_standard
    override fun large() = R.drawable.ic_hawkins_circle_exclamation_point_large
    override fun jumbo() = R.drawable.ic_hawkins_circle_exclamation_point_jumbo
}
