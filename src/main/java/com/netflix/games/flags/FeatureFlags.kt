/*
 * A local, synchronous switch paired with a suspending one whose answer depends on config fetched
 * from the server.
 */
package com.netflix.games.flags

/** The SDK's own switches, before the server's config is asked. */
fun interface FeatureFlags {
    fun enablePlayerAttribution(): Boolean
}

/** A switch that the server's config sets. */
interface RemoteFlag {
    suspend fun isEnabled(): Boolean
}
