/*
 * Binds the "profiles" icon name to four drawable resource ids, one per size, which are exposed
 * through the HawkinsIcon size functions.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R.drawable

object ProfilesIcon : HawkinsIcon {
    override val iconName: String
        get() = "profiles"

    private val category = HawkinsIcon.IconCategory.Brand

    private val smallIcon: Int
        get() = drawable.ic_hawkins_profiles_small

    private val standardIcon: Int
        get() = drawable.ic_hawkins_profiles_standard

    private val largeIcon: Int
        get() = drawable.ic_hawkins_profiles_large

    private val jumboIcon: Int
        get() = drawable.ic_hawkins_profiles_jumbo

    /**
     * The size functions add no logic, so the id each one returns is whatever its private getter
     * reads from the drawable class.
     */
    override fun small() = smallIcon
    override fun standard() = standardIcon
    override fun large() = largeIcon
    override fun jumbo() = jumboIcon
}
