/*
 * Singleton HawkinsIcon for "profiles-fill" that maps every size call straight to a drawable
 * resource ID.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object ProfilesFillIcon : HawkinsIcon {
    override val iconName: String = "profiles-fill"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.IconCategory.Brand
    }

    /**
     * The IDs are constants from the generated R class, so the results never change between calls.
     */
    override fun small() = R.drawable.ic_hawkins_profiles_fill_small
    override fun standard() = R.drawable.ic_hawkins_profiles_fill_standard
    override fun large() = R.drawable.ic_hawkins_profiles_fill_large
    override fun jumbo() = R.drawable.ic_hawkins_profiles_fill_jumbo
}
