/*
 * Supplies the drawable resource ids for the "circle-slash" icon in the four sizes HawkinsIcon
 * asks for, and each size function returns its matching private property.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R.drawable

object CircleSlashIcon : HawkinsIcon {
    override val iconName: String
        get() = "circle-slash"

    private val category = HawkinsIcon.IconCategory.Brand

    private val smallIcon: Int
        get() = drawable.ic_hawkins_circle_slash_small

    private val standardIcon: Int
        get() = drawable.ic_hawkins_circle_slash_standard

    private val largeIcon: Int
        get() = drawable.ic_hawkins_circle_slash_large

    private val jumboIcon: Int
        get() = drawable.ic_hawkins_circle_slash_jumbo

    /**
     * The size functions only forward to the properties, so pointing a size at another drawable
     * means editing just its getter.
     */
    override fun small() = smallIcon
    override fun standard() = standardIcon
    override fun large() = largeIcon
    override fun jumbo() = jumboIcon
}
