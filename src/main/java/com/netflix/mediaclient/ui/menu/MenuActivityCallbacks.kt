/*
 * Lets the activity drive the menu fragment without knowing its class: network changes, the
 * loading screen and the profile list.
 */
package com.netflix.mediaclient.ui.menu

/**
 * What MenuActivity asks of the menu screen it shows.
 */
interface MenuActivityCallbacks {
    fun onNetworkChange()

    /** Opens the profile selector when the current profile needs it; true if it did. */
    fun willStartHandleCreationFlow(): Boolean

    fun showLoadingScreen()

    fun hideLoadingScreen()

    fun fetchProfilesList()

    fun refreshProfilesList()
}
