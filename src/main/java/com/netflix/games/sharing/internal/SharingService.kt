/*
 * Declares the suspending share call that the share API hands its work to.
 */
package com.netflix.games.sharing.internal

import com.netflix.games.sharing.ShareModalConfig

/**
 * The service that SharingApiImpl starts its coroutine against.
 */
interface SharingService {
    /** Shows the share sheet once the player's profile is ready. */
    suspend fun showShareModal(config: ShareModalConfig)
}
