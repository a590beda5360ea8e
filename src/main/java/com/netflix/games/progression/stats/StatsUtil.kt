package com.netflix.games.progression.stats

import com.netflix.cl.model.game.StatItem
import com.netflix.games.NetflixResult
import com.netflix.games.UserResult
import com.netflix.games.progression.stats.db.Stat
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class StatsUtil {

    companion object {

        /**
         * Stats older than six hours (21,600,000 ms) are treated as stale by isValid.
         */
        private val ttlMillis = TimeUnit.HOURS.toMillis(6)

        /**
         * Adds a UserResult<SubmitStatRecordResult> for each Stat in the given list with the same errorCode. This is
         * used when we can't determine individual results (we only have a batch result so the errorCode is for all)
         */
        fun toResults(
            errorCode: Int?,
            stats: List<Stat>,
            userId: String?
        ): List<UserResult<SubmitStatRecordResult>> {
            // Output keeps the size and order of stats; an empty list gives an empty list.
            return stats.map { stat ->
                val statRecord = toStatRecord(stat)
                toResult(errorCode, statRecord, null, userId)
            }
        }

        /**
         * Returns a UserResult<SubmitStatRecordResult> for the given input parameters. If the given errorCode is non
         * null, a UserResult will be returned with an error and no data, otherwise the given statRecord and aggregatedStat
         * will be set in the SubmitStatRecordResult
         */
        private fun toResult(
            errorCode: Int?,
            statRecord: StatRecord,
            aggregatedStat: AggregatedStat?,
            userId: String?
        ): UserResult<SubmitStatRecordResult> {
            // Any non-null errorCode wins; the record and aggregate are then dropped from the
            // result.
            return errorCode?.let { UserResult(NetflixResult.withError(it), userId) }
                ?: UserResult(NetflixResult.withData(SubmitStatRecordResult(statRecord, aggregatedStat)), userId)
        }

        // Returns a StatRecord that can be returned to an external caller based on the given internal Stat
        fun toStatRecord(stat: Stat): StatRecord {
            // stat.value is narrowed with toInt(), so the record always holds an Int.
            return StatRecord(stat.name, stat.value.toInt())
        }

        // Returns a new UUID as a String.
        fun newId(): String {
            return UUID.randomUUID().toString()
        }

        // Converts the given external facing StatRecord to an internal Stat
        fun toStat(record: StatRecord, category: String): Stat {
            // Each call gets a fresh id and the current time, so converting one record twice gives
            // two distinct Stats.
            return Stat(newId(), category, record.name, record.value.toLong(), currentTime())
        }

        // Converts the given internal Stat to a NetflixClient StatItem
        fun toStatItem(stat: Stat): StatItem {
            // The value is sent as the decimal text of its Int form, e.g. 42 becomes "42".
            return StatItem(stat.name, stat.category, stat.value.toInt().toString())
        }

        fun currentTime(): Long {
            return com.netflix.games.internal.TimeProvider.currentTimeMillis()
        }

        fun ttl(): Long {
            return ttlMillis
        }

        // Returns true if the given Stat is valid, based on its timestamp
        fun isValid(stat: Stat): Boolean {
            // A zero timestamp means the stat never expires.
            return if (stat.timestamp == 0L) {
                true
            } else {
                // Example: timestamp 1,000 stays valid until currentTime reaches 21,601,000.
                currentTime() < stat.timestamp + ttl()
            }
        }
    }
}
