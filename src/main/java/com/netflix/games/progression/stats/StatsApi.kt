/*
 * Declares the player's stats calls: a queued submit, an immediate submit and a fetch of the
 * aggregated value.
 */
package com.netflix.games.progression.stats

import com.netflix.games.Callback

/**
 * Stats of the current player: queued or immediate submission, and the aggregated value the server holds.
 */
interface StatsApi {
    /** Queues the record; it is sent with the next batch. */
    fun submitStat(statRecord: StatRecord)

    /** Sends the record at once and hands back what the server recorded. */
    fun submitStatNow(statRecord: StatRecord, callback: Callback<SubmitStatRecordResult>)

    /**
     * Answers through the callback with the server's aggregated value for the stat name.
     */
    fun getAggregatedStat(statName: String, resultCallback: Callback<AggregatedStat>)
}
