/*
 * Reads and writes rows of stats_table as Stat records on a RoomDatabase, blocking the calling
 * thread for each call. Queries prepare their SQL directly, look up column positions by name, and
 * turn each row into a Stat. Inserts and deletes go through two adapters that are built once and
 * reused, and sync fields change through a direct UPDATE. Every call goes through performBlocking:
 * read-only and outside a transaction for queries, or on a writable connection inside a
 * transaction for changes. Each prepared statement is closed in a finally block, so it is released
 * even when a step throws.
 */
package com.netflix.games.progression.stats.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import kotlin.reflect.KClass

/**
 * Room implementation of [StatDao] for stats.
 */
internal class StatDao_Impl(
    private val db: RoomDatabase,
) : StatsDao {
    /**
     * Built once and reused for every insert; it writes all seven columns with INSERT OR REPLACE.
     */
    private val insertAdapterOfStat: EntityInsertAdapter<Stat> = StatInsertionAdapter()
    /**
     * Matches rows on unique_key only, so the other fields of the Stat passed to deleteStat or
     * deleteStats do not affect which row is removed.
     */
    private val deleteAdapterOfStat: EntityDeleteOrUpdateAdapter<Stat> = StatDeletionAdapter()

    /**
     * Retrieves all stats from the database, ordered by timestamp.
     */
    override fun getAllStats(): List<Stat> {
        val sql = "SELECT * FROM stats_table ORDER BY timestamp"
        // The flags ask for a read-only connection (true) and no transaction (false). The write
        // methods below pass false and true, so each of their changes commits as a unit and rolls
        // back if it throws.
        return performBlocking(db, true, false) { connection ->
            val statement = connection.prepare(sql)
            // The finally block also closes the statement when a column lookup or a step throws
            // partway through.
            try {
                // Columns are found by name, so the code does not depend on the column order of
                // SELECT *. A missing column throws before any row is read.
                val uniqueKeyIndex = getColumnIndexOrThrow(statement, "unique_key")
                val profileGuidIndex = getColumnIndexOrThrow(statement, "profile_guid")
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val valueIndex = getColumnIndexOrThrow(statement, "value")
                val timestampIndex = getColumnIndexOrThrow(statement, "timestamp")
                val retriesIndex = getColumnIndexOrThrow(statement, "retries")
                val firstSyncTimestampIndex = getColumnIndexOrThrow(statement, "first_sync_timestamp")
                val result = ArrayList<Stat>()
                // step returns true once for each row and false after the last one, so an empty
                // table gives an empty list.
                while (statement.step()) {
                    val uniqueKey = statement.getText(uniqueKeyIndex)
                    val profileGuid = statement.getText(profileGuidIndex)
                    val name = statement.getText(nameIndex)
                    val value = statement.getLong(valueIndex)
                    val timestamp = statement.getLong(timestampIndex)
                    // retries is read as a 64-bit long and narrowed to Int. This mirrors the
                    // insert adapter, which widens it with toLong.
                    val retries = statement.getLong(retriesIndex).toInt()
                    val firstSyncTimestamp = statement.getLong(firstSyncTimestampIndex)
                    // The constructor arguments follow the same order as the columns the insert
                    // adapter writes.
                    result.add(Stat(uniqueKey, profileGuid, name, value, timestamp, retries, firstSyncTimestamp))
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Inserts a stat into the database. Replaces existing stat if there is a primary key conflict.
     */
    override fun insertStat(request: Stat) {
        // The result of the insert is not returned to the caller.
        performBlocking(db, false, true) { connection ->
            insertAdapterOfStat.insert(connection, request)
        }
    }

    /**
     * Deletes a stat from the database.
     */
    override fun deleteStat(stat: Stat): Int =
        performBlocking(db, false, true) { connection ->
            deleteAdapterOfStat.handle(connection, stat)
        }

    /**
     * Retrieves [limit] stats for a given profile, ordered by timestamp in ascending order.
     */
    override fun getStatsForProfileLimited(profileGuid: String, limit: Int): List<Stat> {
        // Oldest rows come first. For example, with five rows for a profile and limit 3, the three
        // earliest timestamps are returned. A limit of 0 gives an empty list, and SQLite treats a
        // negative limit as no limit.
        val sql = "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp ASC LIMIT ?"
        return performBlocking(db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, profileGuid)
                // Placeholders are 1-based: the first is the profile and the second is the limit.
                statement.bindLong(2, limit.toLong())
                val uniqueKeyIndex = getColumnIndexOrThrow(statement, "unique_key")
                val profileGuidIndex = getColumnIndexOrThrow(statement, "profile_guid")
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val valueIndex = getColumnIndexOrThrow(statement, "value")
                val timestampIndex = getColumnIndexOrThrow(statement, "timestamp")
                val retriesIndex = getColumnIndexOrThrow(statement, "retries")
                val firstSyncTimestampIndex = getColumnIndexOrThrow(statement, "first_sync_timestamp")
                val result = ArrayList<Stat>()
                while (statement.step()) {
                    val uniqueKey = statement.getText(uniqueKeyIndex)
                    // Named apart from the profileGuid parameter. Because of the WHERE clause, it
                    // always equals the value bound above.
                    val statProfileGuid = statement.getText(profileGuidIndex)
                    val name = statement.getText(nameIndex)
                    val value = statement.getLong(valueIndex)
                    val timestamp = statement.getLong(timestampIndex)
                    val retries = statement.getLong(retriesIndex).toInt()
                    val firstSyncTimestamp = statement.getLong(firstSyncTimestampIndex)
                    result.add(Stat(uniqueKey, statProfileGuid, name, value, timestamp, retries, firstSyncTimestamp))
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Deletes stats from the database.
     */
    override fun deleteStats(stats: List<Stat>) {
        // All deletions run in one transaction, so a failure partway through rolls back the ones
        // before it. An empty list changes nothing, and the count returned by handleMultiple is
        // discarded.
        performBlocking(db, false, true) { connection ->
            deleteAdapterOfStat.handleMultiple(connection, stats)
        }
    }

    /**
     * Retrieves all stats for a given profile, ordered by timestamp.
     */
    override fun getStatsByProfile(profileGuid: String): List<Stat> {
        // There is no LIMIT, and ORDER BY defaults to ascending. Rows with equal timestamps come
        // back in no defined order.
        val sql = "SELECT * FROM stats_table WHERE profile_guid = ? ORDER BY timestamp"
        return performBlocking(db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, profileGuid)
                val uniqueKeyIndex = getColumnIndexOrThrow(statement, "unique_key")
                val profileGuidIndex = getColumnIndexOrThrow(statement, "profile_guid")
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val valueIndex = getColumnIndexOrThrow(statement, "value")
                val timestampIndex = getColumnIndexOrThrow(statement, "timestamp")
                val retriesIndex = getColumnIndexOrThrow(statement, "retries")
                val firstSyncTimestampIndex = getColumnIndexOrThrow(statement, "first_sync_timestamp")
                val result = ArrayList<Stat>()
                while (statement.step()) {
                    val uniqueKey = statement.getText(uniqueKeyIndex)
                    val statProfileGuid = statement.getText(profileGuidIndex)
                    val name = statement.getText(nameIndex)
                    val value = statement.getLong(valueIndex)
                    val timestamp = statement.getLong(timestampIndex)
                    val retries = statement.getLong(retriesIndex).toInt()
                    val firstSyncTimestamp = statement.getLong(firstSyncTimestampIndex)
                    result.add(Stat(uniqueKey, statProfileGuid, name, value, timestamp, retries, firstSyncTimestamp))
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Retrieves a list of all profile GUIDs in the database.
     */
    override fun getProfileGuids(): List<String> {
        // DISTINCT returns each profile once. With no ORDER BY clause, the order of the list is
        // not defined.
        val sql = "SELECT DISTINCT profile_guid FROM stats_table"
        return performBlocking(db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                val result = ArrayList<String>()
                while (statement.step()) {
                    // Column 0 is the only column this query selects.
                    result.add(statement.getText(0))
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Updates the sync state of a stat in the database.
     *
     * @param uniqueKey The unique key of the stat to update.
     * @param retries The new number of retries.
     * @param firstSyncTimestamp The timestamp of the first sync.
     */
    override fun updateSyncState(uniqueKey: String, retries: Int, firstSyncTimestamp: Long) {
        // Only retries and first_sync_timestamp change; every other column of the matching row
        // keeps its value.
        val sql = "UPDATE stats_table SET retries = ?, first_sync_timestamp = ? WHERE unique_key = ?"
        performBlocking(db, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindLong(1, retries.toLong())
                statement.bindLong(2, firstSyncTimestamp)
                statement.bindText(3, uniqueKey)
                // A single step runs the UPDATE. If no row matches uniqueKey, nothing changes and
                // no error is raised.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    companion object {
        /**
         * Returns the type converter classes this DAO needs; it needs none.
         */
        fun requiredConverters(): List<KClass<*>> = emptyList()
    }
}
