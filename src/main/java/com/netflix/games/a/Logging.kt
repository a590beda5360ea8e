/*
 * Type aliases only, mapping local names onto the logging package's types.
 */
package com.netflix.games.a

/* The SDK's logging (com.netflix.games.logging) under the names its users here give it. */
typealias LoggingSupport = com.netflix.games.logging.MetricsSourceLoggable
typealias MetricsLogger = com.netflix.games.logging.MetricsLoggable
/**
 * MetricsReporter and MetricsSource are two names for the same Logger type.
 */
typealias MetricsReporter = com.netflix.games.logging.Logger
typealias MetricsSource = com.netflix.games.logging.Logger
