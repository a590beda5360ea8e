/*
 * Answers false to every running query and keeps no listener it is given, so registering one,
 * twice or never changes nothing and no callback is ever made.
 */
package com.netflix.nfgsdk.game

/**
 * Whether the game reports itself running, for the game session logging, and the listeners that hear its
 * starts and stops. Nothing in the SDK or its API lets a game report its state, so it reads as not running
 * and no start or stop comes: the play session follows the app's foreground and the player's profile.
 */
class GameStateMonitor {
    fun isRunning(): Boolean = false

    fun addListener(listener: Listener) = Unit

    interface Listener {
        fun onGameStarted()

        fun onGameStopped()
    }
}
