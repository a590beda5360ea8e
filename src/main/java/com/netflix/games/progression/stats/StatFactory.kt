/*
 * Builds the queued stat rows from the game's records and decides when a queued row is too old to
 * keep. Each row gets a fresh random UUID as its request id, the profile it belongs to, and the
 * time it was created in milliseconds.
 */
package com.netflix.games.progression.stats

import com.netflix.games.progression.stats.db.Stat
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Turns the game's stat records into the stats that the SDK queues, each under its own request id.
 */
internal object StatFactory {
    /** A queued stat older than this may be dropped when the server is unavailable. */
    private val maxAgeMs = TimeUnit.HOURS.toMillis(6)

    /**
     * A random UUID string, so two records with the same name and value still get different
     * request ids.
     */
    fun newRequestUuid(): String = UUID.randomUUID().toString()

    /**
     * The value is widened to Long, and the timestamp is the current wall-clock time, which
     * isDiscardable later compares against.
     */
    fun createStat(statRecord: StatRecord, profileGuid: String): Stat =
        Stat(newRequestUuid(), profileGuid, statRecord.name, statRecord.value.toLong(), System.currentTimeMillis())

    /**
     * The comparison is strict. With the limit at 6 hours (21,600,000 ms), a stat created exactly
     * 21,600,000 ms ago is kept, and one created 21,600,001 ms ago is discardable.
     */
    fun isDiscardable(stat: Stat): Boolean = System.currentTimeMillis() - stat.timestamp > maxAgeMs
}
