/*
 * Suspending, so a caller must ask from a coroutine.
 */
package com.netflix.games.e

/** Tells whether the platform is ready for the SDK's calls. */
interface PlatformReadiness {
    suspend fun isReady(): Boolean
}
