/*
 * Declares the public deep-link API: callers create links and resolve their contents through
 * callbacks, and the older handleDeepLink is kept but deprecated. DeepLinkConfig and
 * DeepLinkContext carry payloads as raw bytes, with the sender's display profile nested.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.Callback
import java.net.URL

interface DeepLinksApi {
    @Deprecated("Replace with createDeepLink and getDeepLinkContext.", ReplaceWith("getDeepLinkContext"))
    fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean)

    fun createDeepLink(config: DeepLinkConfig, callback: Callback<URL>)

    fun getDeepLinkContext(url: String, callback: Callback<DeepLinkContext>)
}

/** What a new deep link carries to the game that opens it. */
data class DeepLinkConfig(val payload: ByteArray?)

/** What a deep link carried, and the profile that created it. */
data class DeepLinkContext(
    val payload: ByteArray?,
    val profile: Profile?,
    /** The player who shared the link (for the SDK's own logging). */
    val sendingPlayer: com.netflix.games.player.profiles.Profile? = null,
) {
    /**
     * DeepLinkContextRequest leaves either field null when the server omits the handle or the
     * icon.
     */
    data class Profile(val name: String?, val profileImageUrl: String?)
}
