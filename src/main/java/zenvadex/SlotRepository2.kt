/*
 * Wraps a Room database of cloud-save slots behind suspend functions keyed by a profile GUID and
 * usually a slot id. Each data method first gets the database through getDatabase on the IO
 * dispatcher and casts its DAO to SlotDaoImpl. It then hands a callable to CoroutinesRoom.execute:
 * writes run inside a transaction, and reads run outside one with a fresh cancellation signal.
 * Read queries are built here as RoomSQLiteQuery objects whose argument count must match their
 * placeholders, and are bound by 1-based index. The integer state column is shared across methods,
 * with 0 reported as remote, 2 as conflict and other values as local.
 */
package zenvadex

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SummarizeZenvaDexDB
import com.netflix.cl.model.game.CloudSaveDbRecord
import com.netflix.cl.model.game.SlotStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.zenvadex.db.ZenvaDexDatabase
import com.netflix.nfgsdk.internal.zenvadex.db.Slot
import app.database.keys.SqlCipherHelperProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import session.SessionProvider
import session.SessionSource

class SlotRepository2(
    val context: Context,
    sessionProvider: SessionProvider?
) {
    val sessionSource: SessionSource? = sessionProvider
    val keyStore = SqlCipherHelperProvider(context, ENCRYPTION_KEY_NAME)
    val dbName: String = "cloud_save_db"
    var database: ZenvaDexDatabase? = null
    val mutex = Mutex()

    /**
     * Creates a new DatabaseLoader on every call and runs its load on the IO dispatcher, so
     * opening the database happens off the caller's dispatcher.
     */
    suspend fun getDatabase(): ZenvaDexDatabase = withContext(Dispatchers.IO) {
        DatabaseLoader(this@SlotRepository2).load()
    }

    private suspend fun dao(): SlotDaoImpl {
        // The cast throws ClassCastException if the DAO is any other implementation; the callables
        // below take a SlotDaoImpl, and its db is what CoroutinesRoom.execute runs against.
        return getDatabase().slotDao() as SlotDaoImpl
    }

    suspend fun saveSlot(slot: Slot) {
        val dao = dao()
        // Passing true makes Room run the callable inside a transaction; the write methods below
        // all do the same.
        CoroutinesRoom.execute(dao.db, true, UpsertSlotCallable(dao, slot))
    }

    suspend fun updateSlot(profileGuid: String, slotId: String, remoteTimeStamp: String) {
        val dao = dao()
        CoroutinesRoom.execute(dao.db, true, DeleteSlotWithRequestUuidCallable(dao, profileGuid, slotId, remoteTimeStamp))
    }

    suspend fun deleteSlot(slot: Slot) {
        val dao = dao()
        CoroutinesRoom.execute(dao.db, true, DeleteSlotWithStateCallable(dao, slot.profileGuid, slot.slotId, slot.state))
    }

    suspend fun deleteSlotById(profileGuid: String, slotId: String) {
        val dao = dao()
        CoroutinesRoom.execute(dao.db, true, DeleteSlotByIdCallable(dao, profileGuid, slotId))
    }

    suspend fun clearSlotState(profileGuid: String, slotId: String) {
        val dao = dao()
        // state 0 is the one reported as SlotStatus.remote
        CoroutinesRoom.execute(dao.db, true, DeleteSlotWithStateCallable(dao, profileGuid, slotId, 0))
    }

    suspend fun logZenvaDexSummary(profileGuid: String?) {
        val dao = dao()
        // A null profileGuid widens the summary to every row in slot_table instead of one
        // profile's rows.
        val slots: List<Slot> = if (profileGuid != null) {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? ", 1)
            query.bindString(1, profileGuid)
            val signal = DBUtil.createCancellationSignal()
            CoroutinesRoom.execute(dao.db, false, signal, SlotsByProfileCallable(dao, query))
        } else {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM slot_table", 0)
            val signal = DBUtil.createCancellationSignal()
            CoroutinesRoom.execute(dao.db, false, signal, AllSlotsCallable(dao, query))
        }
        val source = sessionSource
        // With no session source nothing is logged, though the query above has still run.
        if (source != null) {
            val records = slots.map {
                CloudSaveDbRecord(
                    it.lastSnapshotId,
                    it.content?.length?.toDouble(),
                    when (it.state) {
                        // States 1 and 3 and any unknown value all collapse to local, so the
                        // summary cannot tell them apart.
                        3, 1 -> SlotStatus.local
                        0 -> SlotStatus.remote
                        2 -> SlotStatus.conflict
                        else -> SlotStatus.local
                    },
                    it.profileGuid,
                    it.requestUuid,
                    it.slotId,
                )
            }
            // The cast back to SessionProvider holds because sessionSource is only ever assigned
            // from the constructor's sessionProvider.
            Logger.logEvent(
                SummarizeZenvaDexDB(records.toTypedArray(), (source as SessionProvider).sessionId())
            )
        }
    }

    suspend fun getLastSnapshotId(profileGuid: String, slotId: String): String? {
        val dao = dao()
        // The 3 is the number of bound arguments; state is pinned to 0, so only the snapshot id of
        // the row reported as remote is read, and the result is nullable when no such row exists.
        val query = RoomSQLiteQuery.acquire(
            "SELECT last_snapshot_id FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1",
            3
        )
        query.bindString(1, profileGuid)
        query.bindString(2, slotId)
        query.bindLong(3, 0L)
        val signal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(dao.db, false, signal, LastSnapshotIdCallable(dao, query))
    }

    /**
     * State is bound with bindLong because the query takes integer arguments that way, and LIMIT 1
     * keeps the result to one row for that exact state.
     */
    suspend fun getSlot(profileGuid: String, slotId: String, state: Int): Slot? {
        val dao = dao()
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND state = ? LIMIT 1",
            3
        )
        query.bindString(1, profileGuid)
        query.bindString(2, slotId)
        query.bindLong(3, state.toLong())
        val signal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(dao.db, false, signal, SlotByStateCallable(dao, query))
    }

    /**
     * LIMIT 1 means at most one slot comes back, from a row whose state is any in the list; there
     * is no ORDER BY, so which match wins is not fixed.
     */
    suspend fun getSlotsByStates(profileGuid: String, slotId: String, states: List<Int>): Slot? {
        val dao = dao()
        val builder = StringUtil.newStringBuilder()
        builder.append("SELECT * FROM slot_table WHERE profile_guid = ")
        builder.append("?")
        builder.append(" AND slot_id = ")
        builder.append("?")
        builder.append(" AND state IN (")
        val size = states.size
        // For states [0, 2] this yields "... state IN (?,?) LIMIT 1" with size + 2 = 4 arguments,
        // bound below at indexes 3 and 4 after the profile and slot ids.
        StringUtil.appendPlaceholders(builder, size)
        val query = RoomSQLiteQuery.acquire(builder.append(") LIMIT 1").toString(), size + 2)
        query.bindString(1, profileGuid)
        query.bindString(2, slotId)
        var index = 3
        for (state in states) {
            query.bindLong(index, state.toLong())
            index++
        }
        val signal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(dao.db, false, signal, SlotByStatesCallable(dao, query))
    }

    suspend fun getActiveSlotIds(profileGuid: String): List<String> {
        val dao = dao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? ", 1)
        query.bindString(1, profileGuid)
        val signal = DBUtil.createCancellationSignal()
        // One slot id can sit in several rows, for example with different states, so after the
        // filter, distinct reduces rows (A,0), (A,1), (B,2) to [A, B].
        val slots: List<Slot> = CoroutinesRoom.execute(dao.db, false, signal, SlotsByProfileCallable(dao, query))
        // slots in state 0 (reported as SlotStatus.remote) are left out
        return slots
            .filterNot { it.state == 0 }
            .map {
                it.slotId
            }
            .distinct()
    }

    /**
     * Results are not deduplicated, so a slot id would repeat if more than one row matched.
     */
    suspend fun getSlotIdsByState(state: Int, profileGuid: String): List<String> {
        val dao = dao()
        val query = RoomSQLiteQuery.acquire("SELECT slot_id FROM slot_table WHERE profile_guid = ? AND state = ? ", 2)
        query.bindString(1, profileGuid)
        query.bindLong(2, state.toLong())
        val signal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(dao.db, false, signal, SlotIdsByStateCallable(dao, query))
    }

    /**
     * Returns ids from rows of every state, including state 0, without removing duplicates.
     */
    suspend fun getSlotIds(profileGuid: String): List<String> {
        val dao = dao()
        val query = RoomSQLiteQuery.acquire("SELECT slot_id FROM slot_table WHERE profile_guid = ?", 1)
        query.bindString(1, profileGuid)
        val signal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(dao.db, false, signal, SlotIdsCallable(dao, query))
    }

    /**
     * Matches on request_uuid instead of state, so it finds the row whatever state it is in.
     */
    suspend fun getSlotByRequestId(profileGuid: String, slotId: String, requestUuid: String): Slot? {
        val dao = dao()
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM slot_table WHERE profile_guid = ? AND slot_id = ? AND request_uuid = ? LIMIT 1",
            3
        )
        query.bindString(1, profileGuid)
        query.bindString(2, slotId)
        query.bindString(3, requestUuid)
        val signal = DBUtil.createCancellationSignal()
        return CoroutinesRoom.execute(dao.db, false, signal, SlotByRequestCallable(dao, query))
    }

    suspend fun updateSlotState(profileGuid: String, slotId: String) {
        val dao = dao()
        // Passes state 0, the value reported as remote, in a write transaction, like
        // clearSlotState but with a different callable.
        CoroutinesRoom.execute(dao.db, true, DeleteSlotNotOfStateCallable(dao, profileGuid, slotId, 0))
    }

    suspend fun logSlots(profileGuid: String) {
        val dao = dao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM slot_table WHERE profile_guid = ? ", 1)
        query.bindString(1, profileGuid)
        val signal = DBUtil.createCancellationSignal()
        val slots: List<Slot> = CoroutinesRoom.execute(dao.db, false, signal, SlotsByProfileCallable(dao, query))
        slots.forEach {
            // Logs at most the first 10 characters of content followed by the full length; for
            // example, a 25-character content prints its first 10 characters and (25), and null
            // content prints an empty preview and (null).
            val content = it.content?.substring(0, minOf(it.content?.length?:0, 10))?:""
            // Only the part after the last slash is kept; an id with no slash is logged whole.
            val lastSnapId = it.lastSnapshotId?.substringAfterLast("/")
            Log.debug("nf_zenvadex_db", "slotId:${it.slotId}, state:${DeviceValue.statusMapper.map(it.state)}, requestId:${it.requestUuid} content:$content(${it.content?.length}), snapshotId:${lastSnapId}, remoteTimestamp: ${it.remoteTimestamp}")
        }
    }

    companion object {
        /**
         * Passed with the context to SqlCipherHelperProvider when keyStore is created.
         */
        const val ENCRYPTION_KEY_NAME = "cloud_save_encryption_key"
    }
}
