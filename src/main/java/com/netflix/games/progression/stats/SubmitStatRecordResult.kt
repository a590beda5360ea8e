package com.netflix.games.progression.stats

/**
 * What the server recorded for a submitted stat, with the stat's aggregated value after it.
 */
data class SubmitStatRecordResult(
    val submittedStat: StatRecord?,
    val aggregatedStat: AggregatedStat?,
)
