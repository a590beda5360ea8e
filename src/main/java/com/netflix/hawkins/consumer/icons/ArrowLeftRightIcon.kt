/*
 * Singleton HawkinsIcon named "arrow-left-right" that returns one fixed drawable resource ID from
 * each of its size methods.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object ArrowLeftRightIcon : HawkinsIcon {
    override val iconName: String = "arrow-left-right"

    /**
     * Runs once, the first time the object is referenced.
     */
    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.IconCategory.Brand
    }

    override fun small() = R.drawable.ic_hawkins_arrow_left_right_small
    override fun standard() = R.drawable.ic_hawkins_arrow_left_right_standard
    override fun large() = R.drawable.ic_hawkins_arrow_left_right_large
    override fun jumbo() = R.drawable.ic_hawkins_arrow_left_right_jumbo
}
