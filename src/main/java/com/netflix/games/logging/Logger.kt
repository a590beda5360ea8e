/*
 * Declares the logging contract. Its level methods take a message lambda, so text is supplied
 * lazily, and log is the only default method, forwarding a ready string to debug. The aliases
 * below are the same interface under other names.
 */
package com.netflix.games.logging

/**
 * The SDK's logger (see [com.netflix.games.GamesLogger]); each message is built only when logged.
 */
interface Logger {
    fun debug(tag: String, message: () -> String)

    fun info(tag: String, message: () -> String)

    fun warning(tag: String, message: () -> String)

    fun error(tag: String, message: () -> String)

    /** Logs a plain debug message. */
    fun log(tag: String, message: String) = debug(tag) { message }
}

/* The same logger under the names its users give it. */
typealias GameLogger = Logger
typealias SdkLogger = Logger
typealias MetricsLogger = Logger
typealias Metrics = Logger
typealias LoggerConfig = Logger
