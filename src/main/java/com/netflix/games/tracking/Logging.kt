/*
 * Both aliases are the same types, so values pass between the two names with no conversion.
 */
package com.netflix.games.tracking

/* The SDK's logging (com.netflix.games.logging) under the names its users here give it. */
typealias MetricTracker = com.netflix.games.logging.MetricsLoggable
typealias MetricsReporter = com.netflix.games.logging.Logger
