/*
 * Logged by the exact constant name, such as "submitStatNow".
 */
package com.netflix.cl.model.game

/**
 * Client-logging enum StatsService; logged by constant name.
 */
enum class StatsService {
    fetchAggregatedStat,
    submitStat,
    submitStatNow
}
