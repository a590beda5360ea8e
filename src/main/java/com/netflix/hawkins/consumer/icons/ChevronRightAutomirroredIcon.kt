/*
 * Singleton HawkinsIcon for "chevron-right-automirrored" that returns one fixed drawable resource
 * ID per size method.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object ChevronRightAutomirroredIcon : HawkinsIcon {
    override val iconName: String = "chevron-right-automirrored"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.IconCategory.Brand
    }

    /**
     * Unlike iconName, these resource names put the size before the automirrored suffix, so a
     * plain name-plus-size rule cannot build them.
     */
    override fun small() = R.drawable.ic_hawkins_chevron_right_small_automirrored
    override fun standard() = R.drawable.ic_hawkins_chevron_right_standard_automirrored
    override fun large() = R.drawable.ic_hawkins_chevron_right_large_automirrored
    override fun jumbo() = R.drawable.ic_hawkins_chevron_right_jumbo_automirrored
}
