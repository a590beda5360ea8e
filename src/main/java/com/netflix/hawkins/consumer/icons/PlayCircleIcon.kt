/*
 * Implements HawkinsIcon for the "play-circle" icon, returning a separate drawable resource id for
 * the small, standard, large and jumbo sizes.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R.drawable

object PlayCircleIcon : HawkinsIcon {
    override val iconName: String
        get() = "play-circle"

    private val category = HawkinsIcon.IconCategory.Brand

    /**
     * The resource name swaps the hyphen in "play-circle" for an underscore. Because the property
     * has no backing field, this id is read on every access.
     */
    private val smallIcon: Int
        get() = drawable.ic_hawkins_play_circle_small

    private val standardIcon: Int
        get() = drawable.ic_hawkins_play_circle_standard

    private val largeIcon: Int
        get() = drawable.ic_hawkins_play_circle_large

    private val jumboIcon: Int
        get() = drawable.ic_hawkins_play_circle_jumbo

    override fun small() = smallIcon
    override fun standard() = standardIcon
    override fun large() = largeIcon
    override fun jumbo() = jumboIcon
}
