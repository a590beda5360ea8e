package zenvadex.queue.sync

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestEntry
import dbutil.CancellationSignalProvider

abstract class RequestSequencer {
    companion object {
        @JvmStatic
        suspend fun assignSequentialId(dao: RequestDao, entry: RequestEntry) {
            // Only a RequestDaoImpl works here; any other RequestDao fails this cast with
            // ClassCastException.
            val daoImpl = dao as RequestDaoImpl
            val query = RoomSQLiteQuery.acquire("SELECT MAX(sequential_id) FROM request_table", 0)
            val signal = CancellationSignalProvider.create()
            // The read and the write run in one transaction; the read can be cancelled through the signal.
            daoImpl.database.withTransaction {
            val currentMaxSeqId = CoroutinesRoom.execute(
                daoImpl.database, false, signal, MaxSequentialIdCallable(daoImpl, query)
            ).toLong()

            // The entry gets the id after the highest one stored, then is written in a transaction
            val newMaxSeqId = currentMaxSeqId + 1
            // With a stored maximum of 7, the entry gets 8.
            entry.sequentialId = newMaxSeqId
            CoroutinesRoom.execute(daoImpl.database, true, SaveRequestCallable(daoImpl, entry))
            }
        }
    }
}
