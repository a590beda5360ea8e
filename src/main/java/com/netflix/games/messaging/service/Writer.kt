/*
 * Declares the deep-link service the client calls. The suspend methods return results, while the
 * deprecated received-link handler reports an Outcome whose DeepLinkError is a blank URL or an
 * unexpected throwable. handleDeepLink forwards to that handler with the deprecation warning
 * suppressed.
 */
package com.netflix.games.messaging.service

import com.netflix.games.NetflixResult
import com.netflix.games.Outcome
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL

/**
 * The deep-link service: creates links to the game and reads what a link carries.
 */
interface Writer {
    sealed interface DeepLinkError {
        data class BlankUrl(val url: String) : DeepLinkError

        data class Unexpected(val cause: Throwable) : DeepLinkError
    }

    @Deprecated("Replace with createDeepLink and getDeepLinkContext.", ReplaceWith("getDeepLinkContext"))
    fun handleDeepLinkReceived(deepLinkURL: String, processedByGame: Boolean): Outcome<Unit, DeepLinkError>

    suspend fun getDeepLinkContext(url: String): NetflixResult<DeepLinkContext>

    suspend fun createDeepLink(config: DeepLinkConfig): NetflixResult<URL>

    /** The received link, as the API's client hands it on. */
    @Suppress("DEPRECATION")
    fun handleDeepLink(deepLinkURL: String, processedByGame: Boolean): Outcome<Unit, DeepLinkError> =
        handleDeepLinkReceived(deepLinkURL, processedByGame)
}
