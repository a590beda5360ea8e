/*
 * Declares the game's share call and the message and link it shares.
 */
package com.netflix.games.sharing

interface SharingApi {
    /** Opens the system share sheet with the message and the link. */
    fun showShareModal(config: ShareModalConfig)
}

/**
 * A message and a link.
 */
data class ShareModalConfig(val message: String, val url: String)
