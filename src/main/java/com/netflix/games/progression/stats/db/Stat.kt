package com.netflix.games.progression.stats.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by uniqueKey alone, so two stats with the same key map to one row, even across
 * profiles.
 */
@Entity(tableName = "stats_table")
internal data class Stat(
    /** unique key of the stat */
    @PrimaryKey
    @ColumnInfo(name = "unique_key")
    val uniqueKey: String,

    @ColumnInfo(name = "profile_guid")
    val profileGuid: String,

    val name: String,
    val value: Long,
    /** stat timestamp */
    val timestamp: Long,

    /** Number of retries */
    var retries: Int = 0,

    @ColumnInfo(name = "first_sync_timestamp")
    val firstSyncTimestamp: Long = 0
) {
    /** The id of the submission that queued this stat. */
    val requestUuid: String get() = uniqueKey

    /**
     * Prints all seven fields as one pipe-delimited row; retries is mutable, so the output can
     * change between calls.
     */
    override fun toString(): String {
        return "| $uniqueKey | $profileGuid | $name | $value | $timestamp | $retries | $firstSyncTimestamp |"
    }
}
