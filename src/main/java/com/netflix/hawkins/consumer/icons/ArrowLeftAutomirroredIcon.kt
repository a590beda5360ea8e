/*
 * Maps the "arrow-left-automirrored" icon to one drawable resource id per size, so code holding a
 * HawkinsIcon can ask for small, standard, large or jumbo without knowing any resource names.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R.drawable

object ArrowLeftAutomirroredIcon : HawkinsIcon {
    override val iconName: String
        get() = "arrow-left-automirrored"

    private val category = HawkinsIcon.IconCategory.Brand

    /**
     * This getter has no backing field, so each access reads the id again from the generated
     * drawable class.
     */
    private val smallIcon: Int
        get() = drawable.ic_hawkins_arrow_left_small_automirrored

    private val standardIcon: Int
        get() = drawable.ic_hawkins_arrow_left_standard_automirrored

    private val largeIcon: Int
        get() = drawable.ic_hawkins_arrow_left_large_automirrored

    private val jumboIcon: Int
        get() = drawable.ic_hawkins_arrow_left_jumbo_automirrored

    override fun small() = smallIcon
    override fun standard() = standardIcon
    override fun large() = largeIcon
    override fun jumbo() = jumboIcon
}
