/*
 * Supplies the "settings" icon as a HawkinsIcon singleton with a drawable resource id per size.
 * HawkinsIcon.settingsIcon() returns this object.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R.drawable

object SettingsIcon : HawkinsIcon {
    override val iconName: String
        get() = "settings"

    private val category = HawkinsIcon.IconCategory.Brand

    /**
     * This getter has no backing field, so it reads the generated drawable id each time small() is
     * called.
     */
    private val smallIcon: Int
        get() = drawable.ic_hawkins_settings_small

    private val standardIcon: Int
        get() = drawable.ic_hawkins_settings_standard

    private val largeIcon: Int
        get() = drawable.ic_hawkins_settings_large

    private val jumboIcon: Int
        get() = drawable.ic_hawkins_settings_jumbo

    override fun small() = smallIcon
    override fun standard() = standardIcon
    override fun large() = largeIcon
    override fun jumbo() = jumboIcon
}
