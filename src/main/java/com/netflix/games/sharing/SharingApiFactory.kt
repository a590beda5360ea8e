/*
 * Builds the sharing API by wrapping a SharingServiceImpl, made from the user agent and metrics
 * logger, in SharingApiImpl. Both objects receive the same metrics logger.
 */
package com.netflix.games.sharing

import com.netflix.games.logging.MetricsLogger
import com.netflix.games.sharing.internal.SharingApiImpl
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Factory to provide [SharingApi] implementation.
 */
object SharingApiFactory {
    /**
     * Lets Java callers call SharingApiFactory.create directly, without going through INSTANCE.
     */
    @JvmStatic
    fun create(
        userAgent: UserAgent,
        metrics: MetricsLogger,
    ): SharingApi = SharingApiImpl(SharingServiceImpl(userAgent, metrics), metrics)
}
