/*
 * Gives the "pencil" icon its drawable resource ids for all four sizes, and callers reach them
 * through the HawkinsIcon size functions.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R.drawable

object PencilIcon : HawkinsIcon {
    override val iconName: String
        get() = "pencil"

    private val category = HawkinsIcon.IconCategory.Brand

    private val smallIcon: Int
        get() = drawable.ic_hawkins_pencil_small

    private val standardIcon: Int
        get() = drawable.ic_hawkins_pencil_standard

    private val largeIcon: Int
        get() = drawable.ic_hawkins_pencil_large

    private val jumboIcon: Int
        get() = drawable.ic_hawkins_pencil_jumbo

    /**
     * Each size function returns the matching property, so a caller asking for standard() gets
     * drawable.ic_hawkins_pencil_standard.
     */
    override fun small() = smallIcon
    override fun standard() = standardIcon
    override fun large() = largeIcon
    override fun jumbo() = jumboIcon
}
