/*
 * Picks the menu's first screen. The constant's name also forms the server path, so renaming a
 * constant changes the path that the menu asks for.
 */
package com.netflix.mediaclient.ui.menu

/**
 * Which screen the menu opens on: the discovery home before the game has been played, the
 * discovery home while it is being played, or the profile gate before play.
 */
enum class MenuSettingType {
    DISCOVERY_HOME_PRE_PLAY,
    DISCOVERY_HOME_POST_PLAY,
    DISCOVERY_PROFILE_GATE_PRE_PLAY,
    ;

    /** The path of the menu page that the server answers for this type, e.g. discovery-home-pre-play. */
    fun getPath(): String = name.lowercase().replace('_', '-')
}
