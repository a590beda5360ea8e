/*
 * Stats failure carrying a numeric error code beside message and cause.
 */
package com.netflix.games.progression.stats

class StatsException(val errorCode: Int, message: String, cause: Throwable?) : Exception(message, cause)
