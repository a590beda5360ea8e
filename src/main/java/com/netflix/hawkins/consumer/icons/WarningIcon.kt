/*
 * Exposes the "warning" icon through HawkinsIcon, where each size function returns the drawable
 * resource id for that size.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R.drawable

object WarningIcon : HawkinsIcon {
    override val iconName: String
        get() = "warning"

    private val category = HawkinsIcon.IconCategory.Brand

    private val smallIcon: Int
        get() = drawable.ic_hawkins_warning_small

    private val standardIcon: Int
        get() = drawable.ic_hawkins_warning_standard

    private val largeIcon: Int
        get() = drawable.ic_hawkins_warning_large

    private val jumboIcon: Int
        get() = drawable.ic_hawkins_warning_jumbo

    /**
     * The size functions forward to the getters, so jumbo() yields
     * drawable.ic_hawkins_warning_jumbo, read fresh on each call.
     */
    override fun small() = smallIcon
    override fun standard() = standardIcon
    override fun large() = largeIcon
    override fun jumbo() = jumboIcon
}
