/*
 * Declares suspending operations that resolve a deep-link string into a DeepLinkContext and build
 * a URL from a DeepLinkConfig, both wrapped in NetflixResult, plus a deprecated non-suspending
 * lookup. DeepLinkFailure separates a malformed URL from a wrapped throwable.
 */
package com.netflix.games.messaging.core

import com.netflix.games.NetflixResult
import com.netflix.games.messaging.deeplinks.DeepLinkConfig
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import java.net.URL

interface DeepLinkRepository {
    sealed interface DeepLinkFailure {
        data class MalformedUrl(private val url: String) : DeepLinkFailure
        data class SystemError(private val throwable: Throwable) : DeepLinkFailure {
            /**
             * Prints the throwable under the label System instead of the default SystemError data
             * class name.
             */
            override fun toString(): String = "System(throwable=$throwable)"
        }
    }

    suspend fun getDeepLinkContext(
        deepLink: String
    ): NetflixResult<DeepLinkContext>

    suspend fun createDeepLink(config: DeepLinkConfig): NetflixResult<URL>

    @Deprecated(
        "Replace with createDeepLink and getDeepLinkContext.",
        replaceWith = ReplaceWith("getDeepLinkContext")
    )
    fun getDeepLink(deepLink: String,
                    isDL2Enabled: Boolean) : Any
}
