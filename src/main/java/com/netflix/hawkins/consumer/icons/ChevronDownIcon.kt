/*
 * Singleton HawkinsIcon for "chevron-down" that maps each size call directly to a drawable
 * resource ID.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object ChevronDownIcon : HawkinsIcon {
    /**
     * The dashed name matches the resource stem ic_hawkins_chevron_down, with the dash written as
     * an underscore.
     */
    override val iconName: String = "chevron-down"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.IconCategory.Brand
    }

    override fun small() = R.drawable.ic_hawkins_chevron_down_small
    override fun standard() = R.drawable.ic_hawkins_chevron_down_standard
    override fun large() = R.drawable.ic_hawkins_chevron_down_large
    override fun jumbo() = R.drawable.ic_hawkins_chevron_down_jumbo
}
