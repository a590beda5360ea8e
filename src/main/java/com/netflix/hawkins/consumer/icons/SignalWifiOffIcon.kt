/*
 * Singleton HawkinsIcon for "signal-wifi-off" that returns one fixed drawable resource ID per size
 * method.
 */
package com.netflix.hawkins.consumer.icons

import com.netflix.nfgsdk.R

internal object SignalWifiOffIcon : HawkinsIcon {
    override val iconName: String = "signal-wifi-off"

    init {
        // Reads the Brand category; the value is not stored.
        HawkinsIcon.IconCategory.Brand
    }

    /**
     * Each resource name is the icon name with underscores in place of dashes, followed by the
     * size.
     */
    override fun small() = R.drawable.ic_hawkins_signal_wifi_off_small
    override fun standard() = R.drawable.ic_hawkins_signal_wifi_off_standard
    override fun large() = R.drawable.ic_hawkins_signal_wifi_off_large
    override fun jumbo() = R.drawable.ic_hawkins_signal_wifi_off_jumbo
}
