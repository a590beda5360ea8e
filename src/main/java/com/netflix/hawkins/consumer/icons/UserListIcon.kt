package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object UserListIcon : HawkinsIcon {
    override val name: String = "user-list"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.Category.Brand
    }

    /**
     * Small through Jumbo map in order to the four IconSize entries; adding a size needs a fifth
     * drawable.
     */
    override val small = R.drawable.ic_hawkins_user_list_small
    override val standard = R.drawable.ic_hawkins_user_list_standard
    override val large = R.drawable.ic_hawkins_user_list_large
    override val jumbo = R.drawable.ic_hawkins_user_list_jumbo
}
