/*
 * Singleton HawkinsIcon for "circle-checkmark". The circleCheckmarkIconFor extension on the
 * companion returns this same object.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object CircleCheckmarkIcon : HawkinsIcon {
    override val iconName: String = "circle-checkmark"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.IconCategory.Brand
    }

    /**
     * Each method returns a constant R.drawable ID, so no lookup happens at run time.
     */
    override fun small() = R.drawable.ic_hawkins_circle_checkmark_small
    override fun standard() = R.drawable.ic_hawkins_circle_checkmark_standard
    override fun large() = R.drawable.ic_hawkins_circle_checkmark_large
    override fun jumbo() = R.drawable.ic_hawkins_circle_checkmark_jumbo
}
