/*
 * Keeps save slots in an encrypted Room database behind DatabaseManager, and opens that database
 * lazily on first use. Every data method first calls loadDatabase, which builds the database once
 * under the mutex on the IO dispatcher, caches it, and then hands the work to slotDao. The query
 * and write methods log failures and rethrow them wrapped in DatabaseException, while printDb and
 * logToCl only log errors and swallow them. transaction runs a caller block inside one Room
 * transaction, with this manager as its receiver.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import android.content.Context
import androidx.room.Room
import androidx.room.withTransaction
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveLogger
import com.netflix.nfgsdk.internal.security.keystore.EncryptionKeyStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * zenvaDexLogger may be null and is used only by logToCl.
 */
internal class DatabaseManagerImpl constructor(private val context: Context, private val zenvaDexLogger: CloudSaveLogger?) : DatabaseManager {

    companion object {
        private const val LOG_STRING = "nf_zenvadex_db"
        private const val TAG = "nf_DatabaseManagerImpl"
    }
    /**
    * Guards the lazy creation of the database
    */
    private val mutex = Mutex()
     /**
      * Applies the encryption to the database builder
      */
    private val encryptionKeyStore = EncryptionKeyStore(context, "cloud_save_encryption_key")

    /**
     * Stays null until the first loadDatabase call, and is read and written only while the mutex
     * is held, so concurrent first calls share a single instance.
     */
    private var database : ZenvaDexDatabase? = null

    /**
     * The builder passes through encryptionKeyStore before build() and targets the file
     * "cloud_save_db"; the built database is then cast to ZenvaDexDatabase.
     */
    private fun buildDatabase(context: Context): ZenvaDexDatabase {
        return encryptionKeyStore.applyEncryption(
                Room.databaseBuilder(
                        context,
                        ZenvaDexDatabase::class.java,
                        "cloud_save_db"
                )
        ).build() as ZenvaDexDatabase
    }

    private suspend fun loadDatabase(): ZenvaDexDatabase {
        // Moving to Dispatchers.IO keeps the first build, which can be slow, off the caller's
        // thread.
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                // The elvis operator builds only while the field is null, so every later call
                // returns the cached instance.
                database = (database ?: buildDatabase(context))
                database!!
            }
        }
    }

    override fun logLatestDiff() {
        // Blocks the calling thread until the database is open and throws the result away, so this
        // call does no more than open the database early.
        runBlocking { loadDatabase() }
    }

    override suspend fun <T> transaction(block: suspend DatabaseManager.() -> T): T {
        // loadDatabase releases the non-reentrant mutex before it returns, so block can call this
        // manager's methods, each of which calls loadDatabase again, without deadlocking.
        return loadDatabase().withTransaction {
            block(this@DatabaseManagerImpl)
        }
    }


    override suspend fun printDb(guid: String) {
        try {
            loadDatabase().slotDao().getSlots(guid).forEach {
                // Logs a preview of at most 10 characters followed by the full length, so
                // 25-character content prints its first 10 characters and "(25)", and null content
                // prints an empty string and "(null)".
                Log.debug(LOG_STRING,"slotId:${it.slotId}, state:${SlotState.fromValue(it.state)}, requestId:${it.requestUuid} content:${it.content?.substring(0, minOf(it.content!!.length, 10)) ?: ""}(${it.content?.length}), snapshotId:${it.lastSnapshotId}, remoteTimestamp: ${it.remoteTimestamp}")
            }
        } catch (e: Throwable) {
            Log.error(TAG, "printDb exception $e")
        }
    }


    /**
     * Runs the same upsert as saveSlot; only the log text and exception text differ.
     */
    override suspend fun updateSlot(slot: Slot){
        try {
            loadDatabase().slotDao().upsertSlot(slot)
        } catch (e: Throwable) {
            Log.error(TAG, "updateSlot exception $e")
            throw DatabaseException("updateSlot exception", e)
        }
    }

    override suspend fun saveSlot(slot: Slot) {
        try {
            loadDatabase().slotDao().upsertSlot(slot)
        } catch (e: Throwable) {
            Log.error(TAG, "saveSlot exception $e")
            throw DatabaseException("saveSlot exception", e)
        }
    }

    override suspend fun getSlotIds(guid: String): List<String> {
        try {
            return loadDatabase().slotDao().getSlotIds(guid)
        } catch (exception: Throwable) {
            Log.error(TAG, "getSlotIds exception $exception")
            throw DatabaseException("getSlotIds exception", exception)
        }
    }


    override suspend fun getSlot(guid: String, slotId: String, requestId: String): Slot {
        try {
            return loadDatabase().slotDao().getSlotByRequestId(guid, slotId, requestId)
        } catch (exception: Throwable) {
            Log.error(TAG, "getSlot exception $exception")
            throw DatabaseException("getSlot exception", exception)
        }
    }


    override suspend fun getSlotIds(guid: String, state: Int): List<String> {
        try {
            return loadDatabase().slotDao().getSlotIdsByState(guid, state)
        } catch (exception: Throwable) {
            Log.error(TAG, "getSlotIds exception $exception")
            throw DatabaseException("getSlotIds exception", exception)
        }
    }

    override suspend fun getSlot(guid: String, slotId: String, version: Int): Slot {
        try {
            return loadDatabase().slotDao().getSlotByVersion(guid, slotId, version)
        } catch (exception: Throwable) {
            Log.error(TAG, "getSlot exception $exception")
            throw DatabaseException("getSlot exception", exception)
        }
    }

    override suspend fun getSlot(guid: String, slotId: String, versions: List<Int>): Slot {
        try {
            return loadDatabase().slotDao().getSlotByVersions(guid, slotId, versions)
        } catch (exception: Throwable) {
            Log.error(TAG, "getSlot exception $exception")
            throw DatabaseException("getSlot exception", exception)
        }
    }

    override suspend fun getSnapshotId(guid: String, slotId: String, version: Int): String {
        try {
            return loadDatabase().slotDao().getSnapshotId(guid, slotId, version)
        } catch (exception: Throwable) {
            Log.error(TAG, "getSnapshotId exception $exception")
            throw DatabaseException("getSnapshotId exception", exception)
        }
    }

    override suspend fun deleteSlot(guid: String, slotId: String, version: Int) {
        try {
            loadDatabase().slotDao().deleteSlotByVersion(guid, slotId, version)
        } catch (e: Throwable) {
            Log.error(TAG, "deleteSlot exception $e")
            throw DatabaseException("deleteSlot exception", e)
        }
    }

    override suspend fun deleteSlot(guid: String, slotId: String, requestId: String) {
        try {
            loadDatabase().slotDao().deleteSlotByRequestId(guid, slotId, requestId)
        } catch (e: Throwable) {
            Log.error(TAG, "deleteSlot exception $e")
            throw DatabaseException("deleteSlot exception", e)
        }
    }
    /**
     * Passes the version to deleteOtherStateSlots; the DAO query decides which rows are removed.
     */
    override suspend fun deleteOtherStateSlot(guid: String, slotId: String, version: Int) {
        try {
            loadDatabase().slotDao().deleteOtherStateSlots(guid, slotId, version)
        } catch (e: Throwable) {
            Log.error(TAG, "deleteOtherStateSlot exception $e")
            throw DatabaseException("deleteOtherStateSlot exception", e)
        }
    }
    override suspend fun deleteSlot(guid: String, slotId: String) {
        try {
            loadDatabase().slotDao().deleteSlots(guid, slotId)
        } catch (e: Throwable) {
            Log.error(TAG, "deleteSlot exception $e")
            throw DatabaseException("deleteSlot exception", e)
        }
    }

    override suspend fun getProfileGuidsWithPendingUploads(): List<String> {
        try {
            // Pending uploads are found by the ordinal of LOCAL_OFFLINE_WAITING_UPLOAD, so states
            // are stored as enum ordinals, and reordering SlotState would change what rows already
            // on disk mean.
            return loadDatabase().slotDao().getProfileGuidsByState(SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)
        } catch (e : Throwable) {
            Log.error(TAG, "getProfileGuidsWithPendingUploads exception $e")
            throw DatabaseException("getProfileGuidsWithPendingUploads exception", e)
        }

    }
    // Returns the distinct ids of all slots of the profile that are not in the REMOTE state
    @Throws(DatabaseException::class)
    override suspend fun getLocalAndConflictIds(guid: String): List<String> {
        val slotList: MutableList<String> = ArrayList()
        try {
            // For rows (a, REMOTE), (b, LOCAL), (b, LOCAL), the filter drops a, map adds b twice
            // to slotList, and let returns slotList.distinct(), which is [b]; the list of Booleans
            // that map produces is discarded.
            return loadDatabase().slotDao().getSlots(guid)
            .filter { slot -> slot.state != SlotState.REMOTE.ordinal }
            .map { slotList.add(it.slotId) }.
            let {
                slotList.distinct()
            }
        } catch (e: Throwable) {
            Log.error(TAG, "getLocalAndConflictIds exception $e")
            throw DatabaseException("getLocalAndConflictIds exception", e)
        }
    }

    override suspend fun logToCl(guid: String?) {
        try{
            // A null guid logs every profile's slots, and a non-null guid logs only that profile's
            // slots; when zenvaDexLogger is null, the rows are still read but nothing is logged.
            val dbList = if (guid == null) {
                loadDatabase().slotDao().getAllSlots()
            } else {
                loadDatabase().slotDao().getSlots(guid)
            }
            zenvaDexLogger?.logSlots(dbList)
        } catch (e: Throwable) {
            // Errors are logged and swallowed here, so a diagnostic call never fails its caller.
            Log.error(TAG, "logToCl exception $e")
        }
    }
}
