package com.netflix.games.analytics

/** Where the access check sends its client-logging events: the SDK's event logger. */
typealias AnalyticsTracker = com.netflix.games.cl.ClLogger
