/*
 * Singleton HawkinsIcon for "circle-x" that pairs that name with one fixed drawable resource ID
 * for each size.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object CircleXIcon : HawkinsIcon {
    override val iconName: String = "circle-x"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.IconCategory.Brand
    }

    /**
     * The resource names add the size to the stem ic_hawkins_circle_x.
     */
    override fun small() = R.drawable.ic_hawkins_circle_x_small
    override fun standard() = R.drawable.ic_hawkins_circle_x_standard
    override fun large() = R.drawable.ic_hawkins_circle_x_large
    override fun jumbo() = R.drawable.ic_hawkins_circle_x_jumbo
}
