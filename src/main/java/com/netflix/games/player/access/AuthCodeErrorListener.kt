/*
 * Declares the callback that hears an authorization-code failure as a numeric code plus a message
 * that may be null.
 */
package com.netflix.games.player.access

/** Hears why an authorization-code request failed. */
interface AuthCodeErrorListener {
    fun onError(errorCode: Int, errorMessage: String?)
}
