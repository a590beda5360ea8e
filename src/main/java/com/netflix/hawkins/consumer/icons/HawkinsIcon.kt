package com.netflix.hawkins.consumer.icons

/**
 * Contract each icon object fills: a kebab-case name plus one drawable id for each of four sizes.
 */
interface HawkinsIcon {
    enum class IconCategory {
        Brand, Commerce, Environment, File, Film, Formatting, MediaPlayerControls, Navigation, Object, Operations, Social, Status, Technology, Time, Toggle, User,
    }

    val iconName: String

    // Drawable resource ids of the icon in each size
    fun small(): Int
    fun standard(): Int
    fun large(): Int
    fun jumbo(): Int

    /**
     * Empty companion that gives the accessor extensions a receiver, as in
     * HawkinsIcon.settingsIcon().
     */
    companion object
}
