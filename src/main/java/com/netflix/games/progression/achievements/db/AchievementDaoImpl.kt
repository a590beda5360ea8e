/*
 * Reads and writes achievement rows through Room's connection API, with every SQL statement
 * written out by hand. Suspend reads go through read, which is read-only and runs outside a
 * transaction. Writes go through write, which uses one write transaction and also returns the
 * changed-row count. Observed queries go through observe, which reruns the query whenever
 * achievement_table changes. All three end in query, which binds positional arguments with bind
 * and hands the prepared statement to a reader such as readEntries or readCount. Entries are
 * written column by column in COLUMNS order and read back by column name.
 */
package com.netflix.games.progression.achievements.db

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [AchievementDao] over achievement_table: one row per profile and
 * achievement name. States are stored by their metric, types by their ordinal ([AchievementStateMapper]).
 */
internal class AchievementDaoImpl(private val db: RoomDatabase) : AchievementDao {
    /**
     * Used only when writing; readEntries decodes type and state directly through
     * AchievementType.entries and AchievementState.byMetric.
     */
    private val converters = AchievementStateMapper()

    /** The profiles that have achievements on the device. */
    override suspend fun getNames(): List<String> = read("SELECT DISTINCT profile_guid FROM achievement_table") { statement ->
        buildList { while (statement.step()) add(statement.getText(0)) }
    }

    /** The profile's achievement of that name, if it is kept. */
    override suspend fun setEntry(key: String, name: String): AchievementEntry? =
        entries("SELECT * FROM achievement_table WHERE profile_guid = ? AND name = ? LIMIT 1", key, name).firstOrNull()

    /** Deletes the profile's achievement of that name; the number of rows deleted. */
    override suspend fun getMetricValue(key: String, name: String): Int =
        write("DELETE FROM achievement_table WHERE profile_guid = ? AND name = ?", key, name)

    /** Inserts the entries, replacing the stored ones of the same profile and name. */
    override suspend fun putEntries(vararg entries: AchievementEntry) {
        // All entries go through one write transaction and one prepared statement; with no
        // entries, the statement is prepared and closed without a step.
        performSuspending(db, false, true) { connection ->
            val statement = connection.prepare(INSERT)
            try {
                entries.forEach { entry ->
                    statement.reset()
                    // All 17 parameters are rebound for every entry, so no value carries over from
                    // the previous one.
                    bindEntry(statement, entry)
                    // This step writes the row; its Boolean result is ignored.
                    statement.step()
                }
            } finally {
                // The statement is closed even if a bind or step throws, and the exception then
                // leaves the transaction.
                statement.close()
            }
        }
    }

    /** The profile's achievements in the given states, oldest unlock first (by default: awaiting the server's unlock). */
    override suspend fun setEntries(key: String, ids: List<Int>): List<AchievementEntry> =
        entries("SELECT * FROM achievement_table WHERE profile_guid = ? AND state IN (${marks(ids)}) ORDER BY unlock_timestamp", key, *ids.toTypedArray())

    /** One more try to get the server's unlock of the profile's achievement, while it is in that state. */
    override suspend fun putEntry(key: String, name: String, value: Int) {
        // Arguments bind in placeholder order: key, state, name. If the achievement has left that
        // state meanwhile, no row matches and the count is unchanged.
        write("UPDATE achievement_table SET unlock_retry_count = unlock_retry_count + 1 WHERE profile_guid = ? AND state = ? AND name = ?", key, value, name)
    }

    /** The profile's achievements in the given states, oldest notification first (by default: awaiting the server's notify). */
    override suspend fun getEntries(key: String, ids: List<Int>): List<AchievementEntry> =
        entries("SELECT * FROM achievement_table WHERE profile_guid = ? AND state IN (${marks(ids)}) ORDER BY notification_timestamp", key, *ids.toTypedArray())

    /**
     * The profile's achievements in [ids], as they change: those in [states] first, newest unlock
     * first, then those in [otherStates] by their locked sort order, newest first on the server.
     */
    override fun observeEntries(key: String, ids: List<Int>, states: List<Int>, otherStates: List<Int>): Flow<List<AchievementEntry>> {
        // Each marks(...) expands to one ? per list element, so the placeholder count depends on
        // the list sizes. A state listed in both states and otherStates falls into group 0,
        // because the first WHEN is tested first.
        val sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND state IN (${marks(ids)}) ORDER BY " +
            "CASE WHEN state IN (${marks(states)}) THEN 0 WHEN state IN (${marks(otherStates)}) THEN 1 ELSE 2 END, " +
            "CASE WHEN state IN (${marks(states)}) THEN unlock_timestamp END DESC, " +
            "CASE WHEN state IN (${marks(otherStates)}) THEN locked_sort_order END, " +
            "CASE WHEN state IN (${marks(otherStates)}) THEN remote_create_timestamp END DESC"
        // Arguments follow the placeholders left to right: key and ids, then states and
        // otherStates for the group CASE, then states for the unlock sort, otherStates for the
        // sort order and otherStates again for the create time. For example, ids=[1,2], states=[3]
        // and otherStates=[4,5] give 1+2+1+2+1+2+2 = 11 values.
        val args = listOf(key) + ids + states + otherStates + states + otherStates + otherStates
        // Room reruns this query each time achievement_table is invalidated, and the flow emits
        // the whole list again.
        return observe { connection -> query(connection, sql, args, ::readEntries) }
    }

    /** The profile's achievements in the given states, as they change (by default: to be shown to the player). */
    override fun observeEntries(key: String, ids: List<Int>): Flow<List<AchievementEntry>> {
        val sql = "SELECT * FROM achievement_table WHERE profile_guid = ? AND state IN (${marks(ids)}) ORDER BY unlock_timestamp ASC"
        return observe { connection -> query(connection, sql, listOf(key) + ids, ::readEntries) }
    }

    /**
     * Returns every achievement of the profile, in no stated order.
     */
    override suspend fun getEntries(key: String): List<AchievementEntry> =
        entries("SELECT * FROM achievement_table WHERE profile_guid = ?", key)

    /** How many achievements the profile has, as it changes. */
    override fun observeValues(key: String): Flow<Int> =
        observe { connection -> query(connection, "SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ?", listOf(key), ::readCount) }

    /** How many of the profile's achievements are in the given states (by default: unlocked), as it changes. */
    override fun observeValues(key: String, ids: List<Int>): Flow<Int> = observe { connection ->
        query(connection, "SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ? AND state IN (${marks(ids)})", listOf(key) + ids, ::readCount)
    }

    /**
     * Only names present in the table come back. A name listed twice still yields one row, and no
     * order is stated.
     */
    override suspend fun getEntriesByName(key: String, names: List<String>): List<AchievementEntry> =
        entries("SELECT * FROM achievement_table WHERE profile_guid = ? AND name IN (${marks(names)})", key, *names.toTypedArray())

    /** One more try to get the server's notify of the profile's achievement, while it is in that state. */
    override suspend fun setValue(key: String, name: String, value: Int) {
        // Same shape as putEntry: it binds key, state and name, and the row is counted only while
        // it is still in that state.
        write("UPDATE achievement_table SET notify_retry_count = notify_retry_count + 1 WHERE profile_guid = ? AND state = ? AND name = ?", key, value, name)
    }

    /** Whether any achievement is kept. */
    override suspend fun isValid(): Boolean = read("SELECT EXISTS(SELECT * FROM achievement_table)") { statement ->
        statement.step() && statement.getLong(0) != 0L
    }

    /** The profile's achievements in the given states, oldest unlock first (by default: to be shown to the player). */
    override suspend fun diffEntries(key: String, ids: List<Int>): List<AchievementEntry> =
        entries("SELECT * FROM achievement_table WHERE profile_guid = ? AND state IN (${marks(ids)}) ORDER BY unlock_timestamp ASC", key, *ids.toTypedArray())

    /**
     * Moves the profile's achievements that await the player's notice into their awaiting-server
     * states and stamps all of them with the current time. UNLOCKED_NOTIFY_USER becomes
     * UNLOCKED_AWAIT_SERVER_NOTIFY, and OFFLINE_UNLOCKED_NOTIFY_USER becomes
     * OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY. Rows in any other state are left as they are.
     */
    override suspend fun markAchievementsSeen(key: String) {
        // Arguments bind in placeholder order: the timestamp, then the CASE's match, THEN and ELSE
        // states, then the profile and the two states of the IN list. Because of the WHERE, the
        // ELSE branch only ever sees OFFLINE_UNLOCKED_NOTIFY_USER.
        write(
            "UPDATE achievement_table SET notification_timestamp = ?, state = CASE state WHEN ? THEN ? ELSE ? END " +
                "WHERE profile_guid = ? AND state IN (?, ?)",
            System.currentTimeMillis(),
            AchievementState.UNLOCKED_NOTIFY_USER.metric, AchievementState.UNLOCKED_AWAIT_SERVER_NOTIFY.metric,
            AchievementState.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY.metric,
            key, AchievementState.UNLOCKED_NOTIFY_USER.metric, AchievementState.OFFLINE_UNLOCKED_NOTIFY_USER.metric,
        )
    }

    /**
     * The block must read everything it needs from the statement before query closes it.
     */
    private suspend fun <R> read(sql: String, vararg args: Any?, block: (SQLiteStatement) -> R): R =
        performSuspending(db, true, false) { connection -> query(connection, sql, args.toList(), block) }

    private suspend fun entries(sql: String, vararg args: Any?): List<AchievementEntry> = read(sql, *args, block = ::readEntries)

    /**
     * Runs the statement and then SELECT changes() on the same connection inside the same write
     * transaction, so the count is the rows changed by this statement. The step's own result is
     * discarded.
     */
    private suspend fun write(sql: String, vararg args: Any?): Int = performSuspending(db, false, true) { connection ->
        query(connection, sql, args.toList()) { statement -> statement.step() }
        query(connection, "SELECT changes()", emptyList(), ::readCount)
    }

    /**
     * Runs outside a transaction, and only invalidations of TABLE trigger a rerun of block.
     */
    private fun <R> observe(block: (SQLiteConnection) -> R): Flow<R> = createFlow(db, false, arrayOf(TABLE), block)

    /**
     * Binds args at 1-based positions and returns whatever block reads. The statement is closed on
     * every path, so block must not keep it.
     */
    private fun <R> query(connection: SQLiteConnection, sql: String, args: List<Any?>, block: (SQLiteStatement) -> R): R {
        val statement = connection.prepare(sql)
        try {
            args.forEachIndexed { i, arg -> bind(statement, i + 1, arg) }
            return block(statement)
        } finally {
            statement.close()
        }
    }

    /**
     * Only null, String, Int and Long can be bound, and Int is widened to a long. Anything else,
     * such as a Boolean or a Double, throws IllegalArgumentException.
     */
    private fun bind(statement: SQLiteStatement, index: Int, value: Any?) {
        when (value) {
            null -> statement.bindNull(index)
            is String -> statement.bindText(index, value)
            is Int -> statement.bindLong(index, value.toLong())
            is Long -> statement.bindLong(index, value)
            else -> throw IllegalArgumentException("Can't bind $value")
        }
    }

    /**
     * Values must stay in COLUMNS order, because INSERT names its columns from COLUMNS and binds
     * by position. Type and state are converted to their stored numbers first.
     */
    private fun bindEntry(statement: SQLiteStatement, entry: AchievementEntry) {
        listOf(
            entry.profileGuid, entry.name, entry.title, entry.lockedDescription, entry.unlockedDescription,
            entry.lockedIconUrl, entry.unlockedIconUrl, entry.unlockTimestamp, entry.notificationTimestamp,
            entry.remoteCreateTimestamp, converters.toOrdinal(entry.achievementType), entry.statName,
            entry.statThresholdValue, converters.toMetric(entry.state), entry.unlockRetryCount,
            entry.notifyRetryCount, entry.lockedSortOrder,
        ).forEachIndexed { i, value -> bind(statement, i + 1, value) }
    }

    /**
     * COUNT(*) and changes() always return one row; the 0 covers only a statement that returns
     * none.
     */
    private fun readCount(statement: SQLiteStatement): Int = if (statement.step()) statement.getLong(0).toInt() else 0

    /**
     * Resolves all 17 column indices once per query, before stepping; getColumnIndexOrThrow fails
     * if the result lacks one of them.
     */
    private fun readEntries(statement: SQLiteStatement): List<AchievementEntry> {
        val column = COLUMNS.associateWith { getColumnIndexOrThrow(statement, it) }
        // SQL NULL reads as null. The fields below that use !! therefore throw when their column
        // holds NULL.
        fun text(name: String) = column.getValue(name).let { if (statement.isNull(it)) null else statement.getText(it) }
        fun long(name: String) = column.getValue(name).let { if (statement.isNull(it)) null else statement.getLong(it) }
        val result = ArrayList<AchievementEntry>()
        while (statement.step()) {
            // An achievement_type outside AchievementType.entries, or a state with no entry in
            // byMetric, throws rather than skipping the row.
            result += AchievementEntry(
                text("profile_guid")!!, text("name")!!, text("title"), text("locked_description"),
                text("unlocked_description"), text("locked_icon_url"), text("unlocked_icon_url"),
                long("unlock_timestamp"), long("notification_timestamp"), long("remote_create_timestamp"),
                AchievementType.entries[long("achievement_type")!!.toInt()], text("stat_name"),
                long("stat_threshold_value")!!, AchievementState.byMetric.getValue(long("state")!!.toInt()),
                long("unlock_retry_count")!!.toInt(), long("notify_retry_count")!!.toInt(), long("locked_sort_order")!!.toInt(),
            )
        }
        return result
    }

    companion object {
        private const val TABLE = "achievement_table"

        /**
         * This order fixes both the INSERT column list and the order of bindEntry's values.
         */
        private val COLUMNS = listOf(
            "profile_guid", "name", "title", "locked_description", "unlocked_description", "locked_icon_url",
            "unlocked_icon_url", "unlock_timestamp", "notification_timestamp", "remote_create_timestamp",
            "achievement_type", "stat_name", "stat_threshold_value", "state", "unlock_retry_count",
            "notify_retry_count", "locked_sort_order",
        )

        /**
         * Backquotes each column name; with 17 columns the VALUES list has 17 placeholders.
         */
        private val INSERT = "INSERT OR REPLACE INTO `$TABLE` (${COLUMNS.joinToString(",") { "`$it`" }}) VALUES (${marks(COLUMNS)})"

        /**
         * For example, a list of three values gives "?,?,?".
         */
        private fun marks(values: List<*>) = values.joinToString(",") { "?" }

        /** The DAO takes no type converters from the database: it converts with its own. */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
