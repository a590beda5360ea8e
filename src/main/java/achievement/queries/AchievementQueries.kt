/*
 * Reads and writes achievement_table through Room, always for one profile guid, and every function
 * first casts the given dao to AchievementRepository to reach its database and callables. One-shot
 * reads build a RoomSQLiteQuery, bind the profile guid and then the state values by 1-based
 * position, and run it with CoroutinesRoom.execute outside a transaction. The flow functions hand
 * the same kind of query to CoroutinesRoom.createFlow, so it runs again whenever achievement_table
 * changes. Writes run inside transactions, either one per entry or in a single repository call.
 */
package achievement.queries

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.netflix.games.progression.achievements.db.AchievementEntry
import dbutil.CancellationSignalProvider
import dbutil.SqlUtil
import kotlinx.coroutines.flow.Flow

/**
 * Suspends until the profile's rows in the given state (default 5) are read, oldest
 * notification_timestamp first; a dao that is not an AchievementRepository makes the cast throw
 * ClassCastException.
 */
suspend fun getAchievementsAwaitingServerNotify(
    dao: AchievementDao,
    profileGuid: String,
    state: Int = 5,
): List<AchievementEntry> =
    (dao as AchievementRepository).run {
        val query =
            RoomSQLiteQuery.acquire(
                """SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY notification_timestamp ASC """,
                2,
            )
        var argIndex = 1
        query.bindString(argIndex, profileGuid)
        argIndex = 2
        query.bindLong(argIndex, state.toLong())
        // A fresh signal per call ties the read to this coroutine, so cancelling the caller can
        // stop the query.
        val _cancellationSignal = CancellationSignalProvider.create()
        CoroutinesRoom.execute(
            database,
            false,
            _cancellationSignal,
            AchievementListQuery(this, query),
        )
    }

/**
 * Each entry gets its own write transaction keyed by profile guid and entry name, so an empty list
 * writes nothing and a failure partway keeps the entries already written.
 */
suspend fun markAchievementsNotified(
    dao: AchievementDao,
    profileGuid: String,
    entries: List<AchievementEntry>,
    state: Int,
) = (dao as AchievementRepository).let { repository ->
    entries.forEach { entry ->
        CoroutinesRoom.execute(
            repository.database,
            true,
            UpdateAchievementProgressCallable(repository, profileGuid, state, entry.name),
        )
    }
}

/**
 * Hands the whole list to the repository in one call rather than one write per entry; the default
 * state of 5 matches getAchievementsAwaitingServerNotify.
 */
suspend fun incrementAwaitNotifyRetryCount(dao: AchievementDao, profileGuid: String, entries: List<AchievementEntry>, state: Int = 5) {
    val repo = dao as AchievementRepository
    repo.updateAchievementStates(
        profileGuid,
        entries,
        state,
    )
}

// Merges each entry with its stored copy, then inserts all of them.
suspend fun mergeAchievements(dao: AchievementDao, entries: Array<AchievementEntry>) {
    (dao as AchievementRepository).run {
        // Each incoming entry costs one separate read of its stored row, matched on profile guid
        // and name.
        val mergedEntries =
            entries.map { incoming ->
                val query =
                    RoomSQLiteQuery.acquire(
                        """SELECT * FROM achievement_table WHERE profile_guid = ? AND name = ? LIMIT 1""",
                        2,
                    )
                query.bindString(1, incoming.profileGuid)
                query.bindString(2, incoming.name)
                val _cancellationSignal = CancellationSignalProvider.create()
                val local: AchievementEntry? =
                    CoroutinesRoom.execute(
                        database,
                        false,
                        _cancellationSignal,
                        AchievementByNameQuery(this, query),
                    )
                // With no stored row, or equal states, the incoming entry is kept exactly as
                // received, timestamps included.
                if (local == null || local.state == incoming.state) {
                    incoming
                } else {
                    // The higher state wins. For example, incoming state 2 against stored state 4
                    // keeps the stored row, yet lockedSortOrder still comes from incoming and each
                    // timestamp becomes the larger of the two: a stored unlock of 100 and an
                    // incoming one of 250 give 250.
                    val winner = if (incoming.state >= local.state) incoming else local
                    winner.copy(
                        lockedSortOrder = incoming.lockedSortOrder,
                        remoteCreateTimestamp = maxOf(incoming.remoteCreateTimestamp, local.remoteCreateTimestamp),
                        unlockTimestamp = maxOf(incoming.unlockTimestamp, local.unlockTimestamp),
                    )
                }
            }
        // The insert runs in a write transaction only after every lookup has finished, so it sees
        // the fully merged array.
        CoroutinesRoom.execute(
            database,
            true,
            InsertAchievementsCallable(this, mergedEntries.toTypedArray()),
        )
    }
}

/**
 * Same query as getNotifyAchievements (default state 4, ascending unlock_timestamp), but the
 * result is a flow rather than a single list.
 */
fun getNotifyAchievementsFlow(
    dao: AchievementDao,
    profileGuid: String,
    state: Int = 4,
): Flow<List<AchievementEntry>> =
    (dao as AchievementRepository).run {
        val query =
            RoomSQLiteQuery.acquire(
                """SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY unlock_timestamp ASC""",
                2,
            )
        var argIndex = 1
        query.bindString(argIndex, profileGuid)
        argIndex = 2
        query.bindLong(argIndex, state.toLong())
        // Because achievement_table is the watched table, every change to it re-runs the query and
        // emits a fresh list.
        CoroutinesRoom.createFlow(
            this.database,
            false,
            arrayOf("achievement_table"),
            AchievementEntryFinalizingQuery(this, query),
        )
    }

/**
 * Emits the number of the profile's rows whose state is in the given list, and counts again after
 * each change to achievement_table.
 */
fun countUnlockAchievementsFlow(
    dao: AchievementDao,
    profileGuid: String,
    states: List<Int> = AchievementState.hiddenStateCodes,
): Flow<Int> =
    (dao as AchievementRepository).run {
        val _stringBuilder = SqlUtil.newStringBuilder()
        _stringBuilder.append("SELECT COUNT(*) FROM achievement_table WHERE profile_guid = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND state IN (")
        // One placeholder per state, so the IN list grows with the input rather than being fixed.
        val _inputSize: Int = states.size
        SqlUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The profile guid plus one argument per state: three states make 4 bound arguments.
        val _statementCount: Int = 1 + _inputSize
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _statementCount)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, profileGuid)
        _argIndex = 2
        for (_item: Int in states) {
            _statement.bindLong(_argIndex, _item.toLong())
            _argIndex++
        }
        CoroutinesRoom.createFlow(
            this.database,
            false,
            arrayOf("achievement_table"),
            FirstIntQuery(this, _statement),
        )
    }

/**
 * Emits the profile's rows whose state is in the given list. Rows in firstOrderStates come first,
 * newest unlock first; rows in secondOrderStates come next, by locked_sort_order and then newest
 * remote creation. Rows in neither list get a NULL rank, and SQLite sorts NULL before 0 in
 * ascending order, so those rows come first.
 */
fun getAchievementsFlow(
    dao: AchievementDao,
    profileGuid: String,
    states: List<Int>,
    firstOrderStates: List<Int> = AchievementState.hiddenStateCodes,
    secondOrderStates: List<Int> = AchievementState.notifiedStateCodes,
): Flow<List<AchievementEntry>> =
    (dao as AchievementRepository).run {
        val _stringBuilder = SqlUtil.newStringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("    SELECT * FROM achievement_table")
        _stringBuilder.append("\n")
        _stringBuilder.append("    WHERE profile_guid = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND state IN (")
        val _inputSize: Int = states.size
        SqlUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("    ORDER BY")
        _stringBuilder.append("\n")
        _stringBuilder.append("        CASE")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHEN state IN (")
        // firstOrderStates is used twice and secondOrderStates three times in the SQL, so each
        // list is expanded into placeholders once per use.
        val _inputSize_1: Int = firstOrderStates.size
        SqlUtil.appendPlaceholders(_stringBuilder, _inputSize_1)
        _stringBuilder.append(") THEN 0")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHEN state IN (")
        val _inputSize_2: Int = secondOrderStates.size
        SqlUtil.appendPlaceholders(_stringBuilder, _inputSize_2)
        _stringBuilder.append(") THEN 1")
        _stringBuilder.append("\n")
        _stringBuilder.append("        END,")
        _stringBuilder.append("\n")
        _stringBuilder.append("        CASE")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHEN state IN (")
        val _inputSize_3: Int = firstOrderStates.size
        SqlUtil.appendPlaceholders(_stringBuilder, _inputSize_3)
        // The CASE yields NULL outside firstOrderStates, so this DESC key only orders rows within
        // that group.
        _stringBuilder.append(") THEN unlock_timestamp")
        _stringBuilder.append("\n")
        _stringBuilder.append("        END DESC,")
        _stringBuilder.append("\n")
        _stringBuilder.append("        CASE")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHEN state IN (")
        val _inputSize_4: Int = secondOrderStates.size
        SqlUtil.appendPlaceholders(_stringBuilder, _inputSize_4)
        _stringBuilder.append(") THEN locked_sort_order")
        _stringBuilder.append("\n")
        _stringBuilder.append("        END,")
        _stringBuilder.append("\n")
        _stringBuilder.append("        CASE")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHEN state IN (")
        val _inputSize_5: Int = secondOrderStates.size
        SqlUtil.appendPlaceholders(_stringBuilder, _inputSize_5)
        _stringBuilder.append(") THEN remote_create_timestamp")
        _stringBuilder.append("\n")
        _stringBuilder.append("        END DESC")
        _stringBuilder.append("\n")
        val _sql: String = _stringBuilder.toString()
        // For example, 3 states, 2 first-order states and 2 second-order states give 1 + 3 + 2 + 2
        // + 2 + 2 + 2 = 14 arguments.
        val _statementCount: Int = 1 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _statementCount)
        // The binding loops must follow the order of the placeholders in the SQL: states, first,
        // second, first, second, second. Reordering them would attach values to the wrong CASE.
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, profileGuid)
        _argIndex = 2
        for (_item: Int in states) {
            _statement.bindLong(_argIndex, _item.toLong())
            _argIndex++
        }
        for (_item_1: Int in firstOrderStates) {
            _statement.bindLong(_argIndex, _item_1.toLong())
            _argIndex++
        }
        for (_item_2: Int in secondOrderStates) {
            _statement.bindLong(_argIndex, _item_2.toLong())
            _argIndex++
        }
        for (_item_3: Int in firstOrderStates) {
            _statement.bindLong(_argIndex, _item_3.toLong())
            _argIndex++
        }
        for (_item_4: Int in secondOrderStates) {
            _statement.bindLong(_argIndex, _item_4.toLong())
            _argIndex++
        }
        for (_item_5: Int in secondOrderStates) {
            _statement.bindLong(_argIndex, _item_5.toLong())
            _argIndex++
        }
        CoroutinesRoom.createFlow(
            this.database,
            false,
            arrayOf("achievement_table"),
            AchievementEntryQuery(this, _statement),
        )
    }

/**
 * Reads the profile's rows in the given state (default 3) in one go, ordered by unlock_timestamp.
 */
suspend fun getAchievementsAwaitingServerUnlock(
    dao: AchievementDao,
    profileGuid: String,
    state: Int = 3,
): List<AchievementEntry> =
    (dao as AchievementRepository).run {
        val query =
            RoomSQLiteQuery.acquire(
                """SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY unlock_timestamp""",
                2,
            )
        var argIndex = 1
        query.bindString(argIndex, profileGuid)
        argIndex = 2
        query.bindLong(argIndex, state.toLong())
        val _cancellationSignal = CancellationSignalProvider.create()
        CoroutinesRoom.execute(
            database,
            false,
            _cancellationSignal,
            AchievementListFetcher(this, query),
        )
    }

/**
 * Like markAchievementsNotified, this runs one write transaction per entry, keyed by name, but
 * through UpdateAchievementStateCallable.
 */
suspend fun markAchievementsUnlockNotified(
    dao: AchievementDao,
    profileGuid: String,
    entries: List<AchievementEntry>,
    state: Int,
) = (dao as AchievementRepository).let { repository ->
    entries.forEach { entry ->
        CoroutinesRoom.execute(
            repository.database,
            true,
            UpdateAchievementStateCallable(repository, profileGuid, state, entry.name),
        )
    }
}

/**
 * Delegates the whole list to replaceAchievementStates in one call; the default state of 3 matches
 * getAchievementsAwaitingServerUnlock.
 */
suspend fun incrementAwaitUnlockRetryCount(
    dao: AchievementDao,
    profileGuid: String,
    entries: List<AchievementEntry>,
    state: Int = 3,
) = (dao as AchievementRepository).let { repository ->
    repository.replaceAchievementStates(
        profileGuid,
        entries,
        state,
    )
}

/**
 * One-shot form of getNotifyAchievementsFlow: it reads once, outside a transaction, and can be
 * cancelled with the caller.
 */
suspend fun getNotifyAchievements(
    dao: AchievementDao,
    profileGuid: String,
    state: Int = 4,
): List<AchievementEntry> =
    (dao as AchievementRepository).run {
        val query =
            RoomSQLiteQuery.acquire(
                """SELECT * FROM achievement_table WHERE profile_guid = ? AND state = ? ORDER BY unlock_timestamp ASC """,
                2,
            )
        var argIndex = 1
        query.bindString(argIndex, profileGuid)
        argIndex = 2
        query.bindLong(argIndex, state.toLong())
        val _cancellationSignal = CancellationSignalProvider.create()
        CoroutinesRoom.execute(
            database,
            false,
            _cancellationSignal,
            AchievementListCallable(this, query),
        )
    }
