/*
 * Pairs the "user" icon name with its small, standard, large and jumbo drawable resource ids,
 * exposed through the HawkinsIcon size functions.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R.drawable

object UserIcon : HawkinsIcon {
    override val iconName: String
        get() = "user"

    private val category = HawkinsIcon.IconCategory.Brand

    /**
     * This is a computed property: no value is stored, and every access reads
     * drawable.ic_hawkins_user_small.
     */
    private val smallIcon: Int
        get() = drawable.ic_hawkins_user_small

    private val standardIcon: Int
        get() = drawable.ic_hawkins_user_standard

    private val largeIcon: Int
        get() = drawable.ic_hawkins_user_large

    private val jumboIcon: Int
        get() = drawable.ic_hawkins_user_jumbo

    override fun small() = smallIcon
    override fun standard() = standardIcon
    override fun large() = largeIcon
    override fun jumbo() = jumboIcon
}
