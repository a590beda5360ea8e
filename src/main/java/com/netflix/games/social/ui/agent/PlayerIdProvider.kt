/*
 * Declares one read-only property; implementations decide where the id comes from.
 */
package com.netflix.games.social.ui.agent

/** The current player's id, or null while no profile is selected. */
interface PlayerIdProvider {
    val currentPlayerId: String?
}
