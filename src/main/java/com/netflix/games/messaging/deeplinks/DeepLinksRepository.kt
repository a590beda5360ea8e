/*
 * Records deep-link activity. DeepLinksRepositoryImpl turns each request and response of the two
 * deep-link calls into DeepLinkMetrics events, passing along the request id the caller gives both.
 * Separately, it holds the query parameter of the last received link.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.NetflixResult
import java.net.URL

/**
 * Logs the deep-link requests and keeps what the last received link asked the game to do.
 */
internal interface DeepLinksRepository {
    fun addQueryParam(queryParam: String)

    fun logDeepLinkContextRequest(url: String, gameLaunchPlatformAccessGranted: Boolean, deepLinkRequestId: String)

    fun logDeepLinkContextResponse(result: NetflixResult<DeepLinkContext>, numMsTaken: Long, errorMessage: String?, deepLinkRequestId: String)

    fun logCreateDeepLinkRequest(config: DeepLinkConfig, requestId: String)

    fun logCreateDeepLinkResponse(result: NetflixResult<URL>, numMsTaken: Long, errorMessage: String?, deepLinkRequestId: String)
}

/** The deep-link events of [DeepLinkMetricsImpl]. */
internal interface DeepLinkMetrics {
    fun logCreateDeepLinkStarted(config: DeepLinkConfig, requestId: String)

    fun logCreateDeepLinkEnded(apiResult: NetflixResult<URL>, latencyMs: Long, requestId: String?, trigger: String)

    fun logGetDeepLinkContextStarted(payload: String, isSynchronous: Boolean, requestId: String)

    fun logGetDeepLinkContextEnded(apiResult: NetflixResult<DeepLinkContext>, latencyMs: Long, requestId: String?, trigger: String)

    fun logDeepLinkInput(deepLinkId: String)
}

/**
 * A DeepLinkMetrics passed in replaces the default DeepLinkMetricsImpl.
 */
internal class DeepLinksRepositoryImpl(private val metrics: DeepLinkMetrics = DeepLinkMetricsImpl()) : DeepLinksRepository {
    /** The query parameter of the last link the game received, such as "?processedByGame=true". */
    @Volatile
    var lastQueryParam: String? = null
        /**
         * Volatile, so a value written on one thread is seen by readers on others. Only
         * addQueryParam writes it, and each call replaces the previous value.
         */
        private set

    override fun addQueryParam(queryParam: String) {
        lastQueryParam = queryParam
    }

    override fun logDeepLinkContextRequest(url: String, gameLaunchPlatformAccessGranted: Boolean, deepLinkRequestId: String) {
        // The raw url is logged as the link input before the start event.
        metrics.logDeepLinkInput(url)
        // The synchronous flag is the inverse of platform access: access not granted logs
        // isSynchronous true.
        metrics.logGetDeepLinkContextStarted(url, !gameLaunchPlatformAccessGranted, deepLinkRequestId)
    }

    override fun logDeepLinkContextResponse(result: NetflixResult<DeepLinkContext>, numMsTaken: Long, errorMessage: String?, deepLinkRequestId: String) {
        // errorMessage is not forwarded. Only the result, latency and id reach the metrics, tagged
        // with the trigger "api"; the same holds for link creation.
        metrics.logGetDeepLinkContextEnded(result, numMsTaken, deepLinkRequestId, TRIGGER)
    }

    override fun logCreateDeepLinkRequest(config: DeepLinkConfig, requestId: String) {
        metrics.logCreateDeepLinkStarted(config, requestId)
    }

    override fun logCreateDeepLinkResponse(result: NetflixResult<URL>, numMsTaken: Long, errorMessage: String?, deepLinkRequestId: String) {
        metrics.logCreateDeepLinkEnded(result, numMsTaken, deepLinkRequestId, TRIGGER)
    }

    private companion object {
        const val TRIGGER = "api"
    }
}
