package com.netflix.games.logging

import com.netflix.games.NetflixResult
import com.netflix.games.Outcome

/**
 * Logging for a component under its tag. A component names its tag either [tag] or [logTag], and
 * its logger [logger], [metrics] or [metricsSource]: it overrides one of each, the others read it.
 */
interface Loggable {
    val tag: String get() = logTag

    val logTag: String get() = tag

    val logger: Logger get() = metrics

    val metrics: Logger get() = metricsSource

    val metricsSource: Logger get() = logger

    fun logDebug(message: String) = logger.debug(tag) { message }

    fun logInfo(message: String) = logger.info(tag) { message }

    fun logError(message: String) = logger.error(tag) { message }

    /** Logs a call of the public API. */
    fun logApiCall(call: String) = logger.info(tag) { call }

    /** Logs the result's error, if it has one, and hands the result on. */
    fun <T> logIfError(result: NetflixResult<T>): NetflixResult<T> {
        result.error?.let { error -> logError("failed with ${error.code}: ${error.message}") }
        return result
    }

    fun <T> logOnError(result: NetflixResult<T>): NetflixResult<T> = logIfError(result)

    fun <T> collectMetrics(result: NetflixResult<T>): NetflixResult<T> = logIfError(result)

    fun <T> withMetrics(result: NetflixResult<T>): NetflixResult<T> = logIfError(result)

    /** Logs how an operation ended: a failure as an error, anything else at debug level. */
    fun logResult(result: Any?) {
        when (result) {
            is Outcome.Failure<*> -> logError("failed: ${result.error}")
            is NetflixResult<*> -> if (result.error != null) logIfError(result) else logDebug("succeeded")
            else -> logDebug("result: $result")
        }
    }
}

/** Logs the outcome through the given component. */
fun <T : Any?> T.logResult(loggable: Loggable): T = also { loggable.logResult(it) }

/* The same logging under the names its users give it. */
typealias LoggingComponent = Loggable
typealias StoreTracing = Loggable
