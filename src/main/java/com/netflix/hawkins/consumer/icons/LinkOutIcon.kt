/*
 * Exposes the "link-out" icon through HawkinsIcon, returning one drawable resource id for each of
 * the four sizes through private getters.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R.drawable

object LinkOutIcon : HawkinsIcon {
    override val iconName: String
        get() = "link-out"

    private val category = HawkinsIcon.IconCategory.Brand

    /**
     * The getter has no backing field, so it reads drawable.ic_hawkins_link_out_small each time
     * small() runs.
     */
    private val smallIcon: Int
        get() = drawable.ic_hawkins_link_out_small

    private val standardIcon: Int
        get() = drawable.ic_hawkins_link_out_standard

    private val largeIcon: Int
        get() = drawable.ic_hawkins_link_out_large

    private val jumboIcon: Int
        get() = drawable.ic_hawkins_link_out_jumbo

    override fun small() = smallIcon
    override fun standard() = standardIcon
    override fun large() = largeIcon
    override fun jumbo() = jumboIcon
}
