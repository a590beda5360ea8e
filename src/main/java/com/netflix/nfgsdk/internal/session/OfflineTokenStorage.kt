/*
 * The contract for saving, reading and clearing the player's offline token.
 */
package com.netflix.nfgsdk.internal.session

/** Keeps the offline token of the signed-in player. */
interface OfflineTokenStorage {
    fun offlineToken(): String

    fun saveOfflineToken(offlineToken: String?)

    fun clearOfflineToken()
}
