/*
 * Gives components log helpers that all go through one Logger chosen by loggerConfig. The base
 * interface falls back to a shared GamesLogger, while SdkLoggable, MetricsLoggable and
 * MetricsSourceLoggable point it at a logger property of their own name. Every helper logs under
 * tag. The result helpers, logIfError and its aliases, return their argument unchanged, so they
 * can wrap an expression.
 */
package com.netflix.games.logging

import com.netflix.games.GamesLogger
import com.netflix.games.NetflixResult
import com.netflix.games.Outcome

/**
 * Logging for a component under its tag. A component names its tag either [tag] or [logTag]: it
 * overrides one, the other reads it. Without a logger of its own it logs through [GamesLogger].
 */
interface Loggable {
    val tag: String get() = logTag

    val logTag: String get() = tag

    /** The component's logger; see also [SdkLoggable] and [MetricsLoggable] for its other names. */
    val loggerConfig: Logger get() = defaultLogger

    fun logDebug(message: String) = loggerConfig.debug(tag) { message }

    fun logInfo(message: String) = loggerConfig.info(tag) { message }

    fun logError(message: String) = loggerConfig.error(tag) { message }

    /** Logs a call of the public API. */
    fun logApiCall(call: String) = loggerConfig.info(tag) { call }

    /** Logs the result's error, if it has one, and hands the result on. */
    fun <T> logIfError(result: NetflixResult<T>): NetflixResult<T> {
        // Only a result whose error is non-null logs anything, for example "failed with -1:
        // timeout" for an error with code -1.
        result.error?.let { error -> logError("failed with ${error.code}: ${error.message}") }
        return result
    }

    /**
     * logOnError, collectMetrics and withMetrics all delegate to logIfError; none of them records
     * metrics of its own.
     */
    fun <T> logOnError(result: NetflixResult<T>): NetflixResult<T> = logIfError(result)

    fun <T> collectMetrics(result: NetflixResult<T>): NetflixResult<T> = logIfError(result)

    fun <T> withMetrics(result: NetflixResult<T>): NetflixResult<T> = logIfError(result)

    /** Logs how an operation ended: a failure as an error, anything else at debug level. */
    fun logResult(result: Any?) {
        // Failure is tested before the result type, so an Outcome failure logs its error. A result
        // without an error logs "succeeded", and any other value, null included, logs at debug
        // level.
        when (result) {
            is Outcome.Failure<*> -> logError("failed: ${result.error}")
            is NetflixResult<*> -> if (result.error != null) logIfError(result) else logDebug("succeeded")
            else -> logDebug("result: $result")
        }
    }

    /** Logs the outcome's error, if it failed; a success is not logged. */
    fun Outcome<*, *>.logFailure() {
        if (this is Outcome.Failure<*>) logError("failed: $error")
    }
}

/** Logs the outcome through the given component. */
fun <T : Any?> T.logResult(loggable: Loggable): T = also { loggable.logResult(it) }

/**
 * One logger instance, shared by every Loggable that does not override loggerConfig.
 */
private val defaultLogger: Logger = GamesLogger()

/** Logging for a component whose logger is called its logger. */
interface SdkLoggable : Loggable {
    val logger: Logger

    override val loggerConfig: Logger get() = logger
}

/** Logging for a component whose logger is called its metrics. */
interface MetricsLoggable : Loggable {
    val metrics: Logger

    override val loggerConfig: Logger get() = metrics
}

/** Logging for a component whose logger is called its metrics source. */
interface MetricsSourceLoggable : Loggable {
    val metricsSource: Logger

    override val loggerConfig: Logger get() = metricsSource
}

/* The same logging under the names its users give it. */
typealias LoggingComponent = MetricsLoggable
typealias StoreTracing = MetricsLoggable
