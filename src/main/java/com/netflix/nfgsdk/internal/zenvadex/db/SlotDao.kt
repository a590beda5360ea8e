/*
 * Reads and deletes rows of slot_table, and inserts them, by profile_guid, slot_id, state and
 * request_uuid, implementing SlotStore on top of a RoomDatabase. Each public suspend method passes
 * db, a pair of boolean flags and a lambda to b_2.f; the lambda receives a SQLiteConnection and
 * calls one private top-level helper with a fixed SQL string. Every helper gets a SQLiteStatement
 * for that SQL from the connection and binds its arguments to placeholders in SQL order from index
 * 1. It then turns the rows into Slot objects, strings or nothing, and closes the statement in a
 * finally block. Reads pass true, false and writes pass false, true to b_2.f. Inserts go through
 * insertAdapter, which fills a seven-column INSERT OR REPLACE from a Slot.
 */
package com.netflix.nfgsdk.internal.zenvadex.db

import E1.b_2
import E1.j_2
import E1.n_2

import androidx.room.RoomDatabase
import androidx.room.f_2
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

/**
 * The only fields are db and insertAdapter; no results are cached, so every call reads the table
 * afresh through a new statement.
 */
internal class SlotDao(private val db: RoomDatabase) : SlotStore {

    /**
     * Adapter reused by every insert; its query names seven columns, and bind must fill
     * placeholders 1 to 7 in that same order.
     */
    private val insertAdapter = object : f_2<Slot>() {
        // With OR REPLACE, a new row that conflicts with an existing row on a unique or primary
        // key replaces it instead of failing, so insert also acts as an update.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `slot_table` (`profile_guid`,`slot_id`,`content`,`state`,`last_snapshot_id`,`request_uuid`,`remote_timestamp`) VALUES (?,?,?,?,?,?,?)"

        // Maps accessor to column by position: getMetric to profile_guid, diff to slot_id,
        // putMetric to content, CompositeMetrics to state, set to last_snapshot_id, setIsValid to
        // request_uuid, getMetrics to remote_timestamp. Reordering either this code or the column
        // list breaks the mapping with no error.
        override fun bind(statement: SQLiteStatement, entity: Slot) {
            // profile_guid and slot_id have no null branch, unlike positions 3 and 5 to 7, which
            // take a separate call when their accessor returns null.
            statement.I(1, entity.getMetric())
            statement.I(2, entity.diff())
            val _tmpPutMetric: String? = entity.putMetric()
            if (_tmpPutMetric == null) {
                statement.c(3)
            } else {
                statement.I(3, _tmpPutMetric)
            }
            // state is the only integer column written here; the Int is widened to Long before it
            // is bound.
            statement.b(4, entity.CompositeMetrics().toLong())
            val _tmpSet: String? = entity.set()
            if (_tmpSet == null) {
                statement.c(5)
            } else {
                statement.I(5, _tmpSet)
            }
            val _tmpSetIsValid: String? = entity.setIsValid()
            if (_tmpSetIsValid == null) {
                statement.c(6)
            } else {
                statement.I(6, _tmpSetIsValid)
            }
            val _tmpGetMetrics: String? = entity.getMetrics()
            if (_tmpGetMetrics == null) {
                statement.c(7)
            } else {
                statement.I(7, _tmpGetMetrics)
            }
        }
    }

    /**
     * Runs on whichever connection b_2.f hands to the lambda; insert is its only caller.
     */
    private fun insertSlot(slot: Slot, connection: SQLiteConnection) {
        insertAdapter.insert(connection, slot)
    }

    /**
     * Uses the same flag pair as the delete methods; the lambda captures slot and receives the
     * connection.
     */
    override suspend fun insert(slot: Slot) {
        b_2.f(
            db,
            false,
            true,
            { insertSlot(slot, it) },
        )
    }

    /**
     * Returns the first row for the profile and slot whose state is any value in states, or null
     * when none matches.
     */
    override suspend fun getSlot(
        profileGuid: String,
        slotId: String,
        states: List<Int>,
    ): Slot? {
        // The IN list is sized at runtime from states, so this SQL changes with the input and
        // cannot be a constant like the other queries. For states = [1, 2], the two values land on
        // placeholders 3 and 4, after profile_guid (1) and slot_id (2).
        val _sql: String = buildString {
            append("SELECT * FROM slot_table WHERE profile_guid = ")
            append("?")
            append(" AND slot_id = ")
            append("?")
            append(" AND state IN (")
            val _inputSize: Int = states.size
            // n_2.a receives the builder and the element count; querySlotByStates binds exactly
            // states.size values from index 3, so the two counts must agree.
            n_2.a(this@buildString, _inputSize)
            append(") LIMIT 1")
        }
        return b_2.f(
            db,
            true,
            false,
            { querySlotByStates(_sql, profileGuid, slotId, states, it) },
        )
    }

    /**
     * Returns the slot_id of every row for the profile, in the order SQLite yields them, or an
     * empty list when the profile has none.
     */
    override suspend fun getSlotIds(profileGuid: String): List<String> = b_2.f(
        db,
        true,
        false,
        { querySlotIds("SELECT slot_id FROM slot_table WHERE profile_guid = ?", profileGuid, it) },
    )

    /**
     * Like getSlotIds, but keeps only rows whose state equals the given value.
     */
    override suspend fun getSlotIdsByState(
        profileGuid: String,
        state: Int,
    ): List<String> = b_2.f(
        db,
        true,
        false,
        { querySlotIdsByState("SELECT slot_id FROM slot_table WHERE profile_guid = ? AND state = ? ", profileGuid, state, it) },
    )

    /**
     * Returns full Slot rows for one profile, in any state.
     */
    override suspend fun getSlotsByProfile(profileGuid: String): List<Slot> = b_2.f(
        db,
        true,
        false,
        { querySlotsByProfile("SELECT * FROM slot_table WHERE profile_guid = ? ", profileGuid, it) },
    )

    /**
     * Removes every row for the profile and slot, whatever its state or request_uuid.
     */
    override suspend fun deleteSlot(
        profileGuid: String,
        slotId: String,
    ) = b_2.f(
        db,
        false,
        true,
        { execDelete("DELETE FROM slot_table where profile_guid = ? AND slot_id = ?", profileGuid, slotId, it) },
    )

    /**
     * Returns at most one row; if several rows share profile, slot and state, LIMIT 1 picks one,
     * and no ORDER BY fixes which.
     */
    override suspend fun getSlotByState(
        profileGuid: String,
        slotId: String,
        state: Int,
    ): Slot? = b_2.f(
        db,
        true,
        false,
        { querySlotByState("SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1", profileGuid, slotId, state, it) },
    )

    /**
     * Removes only rows in the given state, leaving that slot's rows in other states untouched.
     */
    override suspend fun deleteSlotByState(
        profileGuid: String,
        slotId: String,
        state: Int,
    ) = b_2.f(
        db,
        false,
        true,
        { execDeleteByState("DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state = ?", profileGuid, slotId, state, it) },
    )

    /**
     * Matches on request_uuid; rows whose request_uuid is NULL never match, because = against NULL
     * is never true in SQL.
     */
    override suspend fun getSlotByRequest(
        profileGuid: String,
        slotId: String,
        requestUuid: String,
    ): Slot? = b_2.f(
        db,
        true,
        false,
        { querySlotByRequest("SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ? LIMIT 1", profileGuid, slotId, requestUuid, it) },
    )

    /**
     * Reads only last_snapshot_id; null comes back both when no row matches and when the matching
     * row's column is NULL, and callers cannot tell the two apart.
     */
    override suspend fun getSnapshotId(
        profileGuid: String,
        slotId: String,
        state: Int,
    ): String? = b_2.f(
        db,
        true,
        false,
        { querySnapshotId("SELECT last_snapshot_id FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1", profileGuid, slotId, state, it) },
    )

    /**
     * Returns every row of the table with no filter, so the result size follows the whole table.
     */
    override suspend fun getAllSlots(): List<Slot> = b_2.f(
        db,
        true,
        false,
        { querySlots("SELECT * FROM slot_table", it) },
    )

    /**
     * A null state lists every profile that has any row; a non-null state lists only profiles that
     * have a row in that state. DISTINCT returns each profile once, even if it has many slots.
     */
    override suspend fun getProfileGuids(state: Int?): List<String> = b_2.f(
        db,
        true,
        false,
        {
            querySlotProfileIds(
                "SELECT DISTINCT profile_guid FROM slot_table WHERE ? IS NULL OR state = ?",
                state, it,
            )
        },
    )

    /**
     * Deletes only rows tied to that request; rows for the same slot with another or NULL
     * request_uuid stay.
     */
    override suspend fun deleteSlotByRequest(
        profileGuid: String,
        slotId: String,
        requestUuid: String,
    ) = b_2.f(
        db,
        false,
        true,
        { execDeleteByRequest("DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND request_uuid = ?", profileGuid, slotId, requestUuid, it) },
    )

    /**
     * Keeps only rows in the given state. Example: rows in states 0, 1 and 2 with state = 1 leave
     * only the state-1 row.
     */
    override suspend fun deleteSlotWhereStateNot(
        profileGuid: String,
        slotId: String,
        state: Int,
    ) = b_2.f(
        db,
        false,
        true,
        { execDeleteWhereStateNot("DELETE FROM slot_table where profile_guid = ? AND slot_id = ? AND state != ?", profileGuid, slotId, state, it) },
    )

    companion object {
        // Returns an empty list, so no KClass values are reported.
        fun dependencies(): List<KClass<*>> = emptyList()
    }
}

/**
 * Used by getSlotByState; binds profile, slot and state to placeholders 1 to 3, in the order the
 * SQL names them, before reading.
 */
private fun querySlotByState(sql: String, profileGuid: String, slotId: String, state: Int, connection: SQLiteConnection): Slot? {
    val _stmt: SQLiteStatement = connection.u0(sql)
    try {
        var _argIndex: Int = 1
        _stmt.I(_argIndex, profileGuid)
        _argIndex = 2
        _stmt.I(_argIndex, slotId)
        _argIndex = 3
        _stmt.b(_argIndex, state.toLong())
        // Column positions are looked up by name rather than assumed, because SELECT * returns
        // table order and AddRemoteTimestampMigration appends remote_timestamp to that table.
        val _columnIndexOfProfileGuid: Int = j_2.c(_stmt, "profile_guid")
        val _columnIndexOfSlotId: Int = j_2.c(_stmt, "slot_id")
        val _columnIndexOfContent: Int = j_2.c(_stmt, "content")
        val _columnIndexOfState: Int = j_2.c(_stmt, "state")
        val _columnIndexOfLastSnapshotId: Int = j_2.c(_stmt, "last_snapshot_id")
        val _columnIndexOfRequestUuid: Int = j_2.c(_stmt, "request_uuid")
        val _columnIndexOfRemoteTimestamp: Int = j_2.c(_stmt, "remote_timestamp")
        // A single if rather than a loop: the query has LIMIT 1, so at most one row becomes a
        // Slot, and null means no match.
        val _result: Slot?
        if (_stmt.r0()) {
            val _tmpProfileGuid: String
            // profile_guid and slot_id are read without an isNull check because Slot takes them as
            // non-null Strings; the other text columns are checked first.
            _tmpProfileGuid = _stmt.a0(_columnIndexOfProfileGuid)
            val _tmpSlotId: String
            _tmpSlotId = _stmt.a0(_columnIndexOfSlotId)
            val _tmpContent: String?
            if (_stmt.isNull(_columnIndexOfContent)) {
                _tmpContent = null
            } else {
                _tmpContent = _stmt.a0(_columnIndexOfContent)
            }
            val _tmpState: Int
            // state is read as a Long and narrowed with toInt, which keeps only the low 32 bits of
            // larger values.
            _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
            val _tmpLastSnapshotId: String?
            if (_stmt.isNull(_columnIndexOfLastSnapshotId)) {
                _tmpLastSnapshotId = null
            } else {
                _tmpLastSnapshotId = _stmt.a0(_columnIndexOfLastSnapshotId)
            }
            val _tmpRequestUuid: String?
            if (_stmt.isNull(_columnIndexOfRequestUuid)) {
                _tmpRequestUuid = null
            } else {
                _tmpRequestUuid = _stmt.a0(_columnIndexOfRequestUuid)
            }
            val _tmpRemoteTimestamp: String?
            if (_stmt.isNull(_columnIndexOfRemoteTimestamp)) {
                _tmpRemoteTimestamp = null
            } else {
                _tmpRemoteTimestamp = _stmt.a0(_columnIndexOfRemoteTimestamp)
            }
            _result = Slot(
                _tmpProfileGuid,
                _tmpSlotId,
                _tmpContent,
                _tmpState,
                _tmpLastSnapshotId,
                _tmpRequestUuid,
                _tmpRemoteTimestamp,
            )
        } else {
            _result = null
        }
        return _result
    } finally {
        // Closing in finally releases the statement on every path, including a throw while binding
        // or reading.
        _stmt.close()
    }
}

/**
 * Used by getSlotIds; reads column 0 because the SELECT lists only slot_id, so no name lookup is
 * needed.
 */
private fun querySlotIds(sql: String, profileGuid: String, connection: SQLiteConnection): List<String> {
    val _stmt: SQLiteStatement = connection.u0(sql)
    try {
        var _argIndex: Int = 1
        _stmt.I(_argIndex, profileGuid)
        val _result: MutableList<String> = ArrayList<String>()
        // Loops until no rows remain, appending each slot_id; no rows gives an empty list, never
        // null.
        while (_stmt.r0()) {
            val _item: String
            _item = _stmt.a0(0)
            _result.add(_item)
        }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Used by getSlot; expects sql to hold exactly 2 + states.size placeholders.
 */
private fun querySlotByStates(sql: String, profileGuid: String, slotId: String, states: List<Int>, connection: SQLiteConnection): Slot? {
    val _stmt: SQLiteStatement = connection.u0(sql)
    try {
        var _argIndex = 1
        _stmt.I(_argIndex, profileGuid)
        _argIndex = 2
        _stmt.I(_argIndex, slotId)
        _argIndex = 3
        // Binds each state in list order, moving the index by one per element. For states = [4,
        // 7], 4 goes to placeholder 3 and 7 to placeholder 4, which leaves _argIndex at 5.
        for (_item: Int in states) {
            _stmt.b(_argIndex, _item.toLong())
            _argIndex++
        }
        val _columnIndexOfProfileGuid: Int = j_2.c(_stmt, "profile_guid")
        val _columnIndexOfSlotId: Int = j_2.c(_stmt, "slot_id")
        val _columnIndexOfContent: Int = j_2.c(_stmt, "content")
        val _columnIndexOfState: Int = j_2.c(_stmt, "state")
        val _columnIndexOfLastSnapshotId: Int = j_2.c(_stmt, "last_snapshot_id")
        val _columnIndexOfRequestUuid: Int = j_2.c(_stmt, "request_uuid")
        val _columnIndexOfRemoteTimestamp: Int = j_2.c(_stmt, "remote_timestamp")
        // Uses the same row-to-Slot mapping as querySlotByState, and reads only the first row.
        val _result: Slot?
        if (_stmt.r0()) {
            val _tmpProfileGuid: String
            _tmpProfileGuid = _stmt.a0(_columnIndexOfProfileGuid)
            val _tmpSlotId: String
            _tmpSlotId = _stmt.a0(_columnIndexOfSlotId)
            val _tmpContent: String?
            if (_stmt.isNull(_columnIndexOfContent)) {
                _tmpContent = null
            } else {
                _tmpContent = _stmt.a0(_columnIndexOfContent)
            }
            val _tmpState: Int
            _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
            val _tmpLastSnapshotId: String?
            if (_stmt.isNull(_columnIndexOfLastSnapshotId)) {
                _tmpLastSnapshotId = null
            } else {
                _tmpLastSnapshotId = _stmt.a0(_columnIndexOfLastSnapshotId)
            }
            val _tmpRequestUuid: String?
            if (_stmt.isNull(_columnIndexOfRequestUuid)) {
                _tmpRequestUuid = null
            } else {
                _tmpRequestUuid = _stmt.a0(_columnIndexOfRequestUuid)
            }
            val _tmpRemoteTimestamp: String?
            if (_stmt.isNull(_columnIndexOfRemoteTimestamp)) {
                _tmpRemoteTimestamp = null
            } else {
                _tmpRemoteTimestamp = _stmt.a0(_columnIndexOfRemoteTimestamp)
            }
            _result = Slot(
                _tmpProfileGuid,
                _tmpSlotId,
                _tmpContent,
                _tmpState,
                _tmpLastSnapshotId,
                _tmpRequestUuid,
                _tmpRemoteTimestamp,
            )
        } else {
            _result = null
        }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Used by getSnapshotId; binds the same three values in the same order as querySlotByState.
 */
private fun querySnapshotId(sql: String, profileGuid: String, slotId: String, state: Int, connection: SQLiteConnection): String? {
    val _stmt: SQLiteStatement = connection.u0(sql)
    try {
        var _argIndex = 1
        _stmt.I(_argIndex, profileGuid)
        _argIndex = 2
        _stmt.I(_argIndex, slotId)
        _argIndex = 3
        _stmt.b(_argIndex, state.toLong())
        val _result: String?
        if (_stmt.r0()) {
            // Column 0 is last_snapshot_id, the only selected column; it is nullable, so isNull is
            // checked before the text is read.
            val _tmp: String?
            if (_stmt.isNull(0)) {
                _tmp = null
            } else {
                _tmp = _stmt.a0(0)
            }
            _result = _tmp
        } else {
            _result = null
        }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Used by getSlotIdsByState; profile goes to placeholder 1 and state, as a Long, to placeholder 2.
 */
private fun querySlotIdsByState(sql: String, profileGuid: String, state: Int, connection: SQLiteConnection): List<String> {
    val _stmt: SQLiteStatement = connection.u0(sql)
    try {
        var _argIndex: Int = 1
        _stmt.I(_argIndex, profileGuid)
        _argIndex = 2
        _stmt.b(_argIndex, state.toLong())
        val _result: MutableList<String> = ArrayList<String>()
        while (_stmt.r0()) {
            val _item: String
            _item = _stmt.a0(0)
            _result.add(_item)
        }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Used by getSlotsByProfile; uses the same mapping as querySlotByState, but loops over every row.
 */
private fun querySlotsByProfile(sql: String, profileGuid: String, connection: SQLiteConnection): List<Slot> {
    val _stmt: SQLiteStatement = connection.u0(sql)
    try {
        var _argIndex: Int = 1
        _stmt.I(_argIndex, profileGuid)
        val _columnIndexOfProfileGuid: Int = j_2.c(_stmt, "profile_guid")
        val _columnIndexOfSlotId: Int = j_2.c(_stmt, "slot_id")
        val _columnIndexOfContent: Int = j_2.c(_stmt, "content")
        val _columnIndexOfState: Int = j_2.c(_stmt, "state")
        val _columnIndexOfLastSnapshotId: Int = j_2.c(_stmt, "last_snapshot_id")
        val _columnIndexOfRequestUuid: Int = j_2.c(_stmt, "request_uuid")
        val _columnIndexOfRemoteTimestamp: Int = j_2.c(_stmt, "remote_timestamp")
        val _result: MutableList<Slot> = ArrayList<Slot>()
        // Builds one Slot per row in result order; the column indices found above stay valid for
        // every row.
        while (_stmt.r0()) {
            val _item: Slot
            val _tmpProfileGuid: String
            _tmpProfileGuid = _stmt.a0(_columnIndexOfProfileGuid)
            val _tmpSlotId: String
            _tmpSlotId = _stmt.a0(_columnIndexOfSlotId)
            val _tmpContent: String?
            if (_stmt.isNull(_columnIndexOfContent)) {
                _tmpContent = null
            } else {
                _tmpContent = _stmt.a0(_columnIndexOfContent)
            }
            val _tmpState: Int
            _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
            val _tmpLastSnapshotId: String?
            if (_stmt.isNull(_columnIndexOfLastSnapshotId)) {
                _tmpLastSnapshotId = null
            } else {
                _tmpLastSnapshotId = _stmt.a0(_columnIndexOfLastSnapshotId)
            }
            val _tmpRequestUuid: String?
            if (_stmt.isNull(_columnIndexOfRequestUuid)) {
                _tmpRequestUuid = null
            } else {
                _tmpRequestUuid = _stmt.a0(_columnIndexOfRequestUuid)
            }
            val _tmpRemoteTimestamp: String?
            if (_stmt.isNull(_columnIndexOfRemoteTimestamp)) {
                _tmpRemoteTimestamp = null
            } else {
                _tmpRemoteTimestamp = _stmt.a0(_columnIndexOfRemoteTimestamp)
            }
            _item = Slot(
                _tmpProfileGuid,
                _tmpSlotId,
                _tmpContent,
                _tmpState,
                _tmpLastSnapshotId,
                _tmpRequestUuid,
                _tmpRemoteTimestamp,
            )
            _result.add(_item)
        }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Used by deleteSlot. It returns Unit, so callers cannot tell whether any row matched.
 */
private fun execDelete(sql: String, profileGuid: String, slotId: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.u0(sql)
    try {
        var _argIndex: Int = 1
        _stmt.I(_argIndex, profileGuid)
        _argIndex = 2
        _stmt.I(_argIndex, slotId)
        _stmt.r0()
    } finally {
        _stmt.close()
    }
}

/**
 * Used by getSlotByRequest; all three bound values are text, unlike the state lookups, which bind
 * a Long at placeholder 3.
 */
private fun querySlotByRequest(sql: String, profileGuid: String, slotId: String, requestUuid: String, connection: SQLiteConnection): Slot? {
    val _stmt: SQLiteStatement = connection.u0(sql)
    try {
        var _argIndex: Int = 1
        _stmt.I(_argIndex, profileGuid)
        _argIndex = 2
        _stmt.I(_argIndex, slotId)
        _argIndex = 3
        _stmt.I(_argIndex, requestUuid)
        val _columnIndexOfProfileGuid: Int = j_2.c(_stmt, "profile_guid")
        val _columnIndexOfSlotId: Int = j_2.c(_stmt, "slot_id")
        val _columnIndexOfContent: Int = j_2.c(_stmt, "content")
        val _columnIndexOfState: Int = j_2.c(_stmt, "state")
        val _columnIndexOfLastSnapshotId: Int = j_2.c(_stmt, "last_snapshot_id")
        val _columnIndexOfRequestUuid: Int = j_2.c(_stmt, "request_uuid")
        val _columnIndexOfRemoteTimestamp: Int = j_2.c(_stmt, "remote_timestamp")
        val _result: Slot?
        if (_stmt.r0()) {
            val _tmpProfileGuid: String
            _tmpProfileGuid = _stmt.a0(_columnIndexOfProfileGuid)
            val _tmpSlotId: String
            _tmpSlotId = _stmt.a0(_columnIndexOfSlotId)
            val _tmpContent: String?
            if (_stmt.isNull(_columnIndexOfContent)) {
                _tmpContent = null
            } else {
                _tmpContent = _stmt.a0(_columnIndexOfContent)
            }
            val _tmpState: Int
            _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
            val _tmpLastSnapshotId: String?
            if (_stmt.isNull(_columnIndexOfLastSnapshotId)) {
                _tmpLastSnapshotId = null
            } else {
                _tmpLastSnapshotId = _stmt.a0(_columnIndexOfLastSnapshotId)
            }
            val _tmpRequestUuid: String?
            if (_stmt.isNull(_columnIndexOfRequestUuid)) {
                _tmpRequestUuid = null
            } else {
                _tmpRequestUuid = _stmt.a0(_columnIndexOfRequestUuid)
            }
            val _tmpRemoteTimestamp: String?
            if (_stmt.isNull(_columnIndexOfRemoteTimestamp)) {
                _tmpRemoteTimestamp = null
            } else {
                _tmpRemoteTimestamp = _stmt.a0(_columnIndexOfRemoteTimestamp)
            }
            _result = Slot(
                _tmpProfileGuid,
                _tmpSlotId,
                _tmpContent,
                _tmpState,
                _tmpLastSnapshotId,
                _tmpRequestUuid,
                _tmpRemoteTimestamp,
            )
        } else {
            _result = null
        }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Used by deleteSlotByState; binds in the same order as querySlotByState.
 */
private fun execDeleteByState(sql: String, profileGuid: String, slotId: String, state: Int, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.u0(sql)
    try {
        var _argIndex: Int = 1
        _stmt.I(_argIndex, profileGuid)
        _argIndex = 2
        _stmt.I(_argIndex, slotId)
        _argIndex = 3
        _stmt.b(_argIndex, state.toLong())
        _stmt.r0()
    } finally {
        _stmt.close()
    }
}

/**
 * Used by deleteSlotByRequest; binds three text values in SQL order.
 */
private fun execDeleteByRequest(sql: String, profileGuid: String, slotId: String, requestUuid: String, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.u0(sql)
    try {
        var _argIndex: Int = 1
        _stmt.I(_argIndex, profileGuid)
        _argIndex = 2
        _stmt.I(_argIndex, slotId)
        _argIndex = 3
        _stmt.I(_argIndex, requestUuid)
        _stmt.r0()
    } finally {
        _stmt.close()
    }
}

/**
 * Used by getAllSlots; the SQL has no placeholders, so nothing is bound before every row is read.
 */
private fun querySlots(sql: String, connection: SQLiteConnection): List<Slot> {
    val _stmt: SQLiteStatement = connection.u0(sql)
    try {
        val _columnIndexOfProfileGuid: Int = j_2.c(_stmt, "profile_guid")
        val _columnIndexOfSlotId: Int = j_2.c(_stmt, "slot_id")
        val _columnIndexOfContent: Int = j_2.c(_stmt, "content")
        val _columnIndexOfState: Int = j_2.c(_stmt, "state")
        val _columnIndexOfLastSnapshotId: Int = j_2.c(_stmt, "last_snapshot_id")
        val _columnIndexOfRequestUuid: Int = j_2.c(_stmt, "request_uuid")
        val _columnIndexOfRemoteTimestamp: Int = j_2.c(_stmt, "remote_timestamp")
        val _result: MutableList<Slot> = ArrayList<Slot>()
        while (_stmt.r0()) {
            val _item: Slot
            val _tmpProfileGuid: String
            _tmpProfileGuid = _stmt.a0(_columnIndexOfProfileGuid)
            val _tmpSlotId: String
            _tmpSlotId = _stmt.a0(_columnIndexOfSlotId)
            val _tmpContent: String?
            if (_stmt.isNull(_columnIndexOfContent)) {
                _tmpContent = null
            } else {
                _tmpContent = _stmt.a0(_columnIndexOfContent)
            }
            val _tmpState: Int
            _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
            val _tmpLastSnapshotId: String?
            if (_stmt.isNull(_columnIndexOfLastSnapshotId)) {
                _tmpLastSnapshotId = null
            } else {
                _tmpLastSnapshotId = _stmt.a0(_columnIndexOfLastSnapshotId)
            }
            val _tmpRequestUuid: String?
            if (_stmt.isNull(_columnIndexOfRequestUuid)) {
                _tmpRequestUuid = null
            } else {
                _tmpRequestUuid = _stmt.a0(_columnIndexOfRequestUuid)
            }
            val _tmpRemoteTimestamp: String?
            if (_stmt.isNull(_columnIndexOfRemoteTimestamp)) {
                _tmpRemoteTimestamp = null
            } else {
                _tmpRemoteTimestamp = _stmt.a0(_columnIndexOfRemoteTimestamp)
            }
            _item = Slot(
                _tmpProfileGuid,
                _tmpSlotId,
                _tmpContent,
                _tmpState,
                _tmpLastSnapshotId,
                _tmpRequestUuid,
                _tmpRemoteTimestamp,
            )
            _result.add(_item)
        }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Used by getProfileGuids; collects each profile_guid from column 0 in result order.
 */
private fun querySlotProfileIds(sql: String, state: Int?, connection: SQLiteConnection): List<String> {
    val _stmt: SQLiteStatement = connection.u0(sql)
    try {
        // The same value fills both placeholders, so a null state matches every row.
        var _argIndex: Int = 1
        // Example: state = 3 binds 3 twice, so the filter reads 3 IS NULL OR state = 3, which
        // reduces to state = 3.
        if (state == null) {
            _stmt.c(_argIndex)
        } else {
            _stmt.b(_argIndex, state.toLong())
        }
        _argIndex = 2
        if (state == null) {
            _stmt.c(_argIndex)
        } else {
            _stmt.b(_argIndex, state.toLong())
        }
        val _result: MutableList<String> = ArrayList<String>()
        while (_stmt.r0()) {
            val _item: String
            _item = _stmt.a0(0)
            _result.add(_item)
        }
        return _result
    } finally {
        _stmt.close()
    }
}

/**
 * Used by deleteSlotWhereStateNot; state is bound to placeholder 3 for the != test.
 */
private fun execDeleteWhereStateNot(sql: String, profileGuid: String, slotId: String, state: Int, connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = connection.u0(sql)
    try {
        var _argIndex: Int = 1
        _stmt.I(_argIndex, profileGuid)
        _argIndex = 2
        _stmt.I(_argIndex, slotId)
        _argIndex = 3
        _stmt.b(_argIndex, state.toLong())
        _stmt.r0()
    } finally {
        _stmt.close()
    }
}
