package com.netflix.games.config

/** The game's settings that the social service and its event logger read. */
data class GameConfig(
    /** Events logged in test mode are marked as such. */
    val testMode: Boolean = false,
)
