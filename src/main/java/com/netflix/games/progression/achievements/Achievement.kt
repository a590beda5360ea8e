/*
 * Models an achievement as a name plus a two-valued state, with isUnlocked as the check used
 * elsewhere.
 */
package com.netflix.games.progression.achievements

/**
 * One of the game's achievements for the current player: its name and whether the player has
 * unlocked it.
 */
data class Achievement(val name: String, val state: State) {
    enum class State {
        LOCKED,
        UNLOCKED,
    }

    val isUnlocked: Boolean get() = state == State.UNLOCKED
}
