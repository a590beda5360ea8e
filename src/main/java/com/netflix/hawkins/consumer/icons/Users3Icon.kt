/*
 * Implements HawkinsIcon for the "users-3" icon, returning one drawable resource id for each of
 * the four sizes.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R.drawable

object Users3Icon : HawkinsIcon {
    override val iconName: String
        get() = "users-3"

    private val category = HawkinsIcon.IconCategory.Brand

    /**
     * The drawable names write "users-3" as users_3, swapping the hyphen for an underscore. Each
     * access reads the id afresh because there is no backing field.
     */
    private val smallIcon: Int
        get() = drawable.ic_hawkins_users_3_small

    private val standardIcon: Int
        get() = drawable.ic_hawkins_users_3_standard

    private val largeIcon: Int
        get() = drawable.ic_hawkins_users_3_large

    private val jumboIcon: Int
        get() = drawable.ic_hawkins_users_3_jumbo

    override fun small() = smallIcon
    override fun standard() = standardIcon
    override fun large() = largeIcon
    override fun jumbo() = jumboIcon
}
