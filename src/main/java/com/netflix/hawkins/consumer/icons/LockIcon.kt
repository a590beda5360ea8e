/*
 * Implements HawkinsIcon for the "lock" icon by pairing the name with drawable resource ids for
 * the small, standard, large and jumbo sizes.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R.drawable

object LockIcon : HawkinsIcon {
    override val iconName: String
        get() = "lock"

    private val category = HawkinsIcon.IconCategory.Brand

    /**
     * Each call to small() reads this id afresh, because the property has only a getter and no
     * stored value.
     */
    private val smallIcon: Int
        get() = drawable.ic_hawkins_lock_small

    private val standardIcon: Int
        get() = drawable.ic_hawkins_lock_standard

    private val largeIcon: Int
        get() = drawable.ic_hawkins_lock_large

    private val jumboIcon: Int
        get() = drawable.ic_hawkins_lock_jumbo

    override fun small() = smallIcon
    override fun standard() = standardIcon
    override fun large() = largeIcon
    override fun jumbo() = jumboIcon
}
