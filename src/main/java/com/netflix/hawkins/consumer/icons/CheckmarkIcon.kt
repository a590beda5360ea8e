/*
 * Singleton HawkinsIcon for "checkmark". Its size methods only return compile-time drawable
 * resource IDs and keep no state.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object CheckmarkIcon : HawkinsIcon {
    override val iconName: String = "checkmark"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.IconCategory.Brand
    }

    /**
     * Resource names follow the pattern ic_hawkins_checkmark_ followed by the size.
     */
    override fun small() = R.drawable.ic_hawkins_checkmark_small
    override fun standard() = R.drawable.ic_hawkins_checkmark_standard
    override fun large() = R.drawable.ic_hawkins_checkmark_large
    override fun jumbo() = R.drawable.ic_hawkins_checkmark_jumbo
}
