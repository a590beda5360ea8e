/*
 * Singleton HawkinsIcon for "user-list". Its size methods return compile-time drawable resource
 * IDs and hold no state.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object UserListIcon : HawkinsIcon {
    override val iconName: String = "user-list"

    /**
     * Runs once, on first reference to UserListIcon.
     */
    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.IconCategory.Brand
    }

    override fun small() = R.drawable.ic_hawkins_user_list_small
    override fun standard() = R.drawable.ic_hawkins_user_list_standard
    override fun large() = R.drawable.ic_hawkins_user_list_large
    override fun jumbo() = R.drawable.ic_hawkins_user_list_jumbo
}
