/*
 * Thin pass-through: each stats API call goes straight to the store, which fetches, stores or
 * submits records.
 */
package com.netflix.games.progression.stats

import com.netflix.games.Callback

class StatsApiImpl(private val store: StatsStore) : StatsApi {

    override fun getAggregatedStat(statName: String, callback: Callback<AggregatedStat?>) {
        store.fetchAggregatedStat(statName, callback)
    }

    /**
     * Unlike submitStatRecordNow, this takes no callback, so the caller gets no result.
     */
    override fun submitStatRecord(statRecord: StatRecord) {
        store.storeRecord(statRecord)
    }

    override fun submitStatRecordNow(statRecord: StatRecord, callback: Callback<SubmitStatRecordResult>) {
        store.submitRecord(statRecord, callback)
    }
}
