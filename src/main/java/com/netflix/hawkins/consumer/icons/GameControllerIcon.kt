/*
 * Provides the "game-controller" icon as a HawkinsIcon singleton, where each size function hands
 * back the drawable resource id of that size.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R.drawable

object GameControllerIcon : HawkinsIcon {
    override val iconName: String
        get() = "game-controller"

    private val category = HawkinsIcon.IconCategory.Brand

    /**
     * The resource name uses underscores where iconName uses a hyphen, so "game-controller"
     * becomes game_controller here.
     */
    private val smallIcon: Int
        get() = drawable.ic_hawkins_game_controller_small

    private val standardIcon: Int
        get() = drawable.ic_hawkins_game_controller_standard

    private val largeIcon: Int
        get() = drawable.ic_hawkins_game_controller_large

    private val jumboIcon: Int
        get() = drawable.ic_hawkins_game_controller_jumbo

    override fun small() = smallIcon
    override fun standard() = standardIcon
    override fun large() = largeIcon
    override fun jumbo() = jumboIcon
}
