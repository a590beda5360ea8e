/*
 * Lazily opens an encrypted Room database of pending requests and forwards each query to its DAO.
 * Every data call first goes through getDatabase, which runs on the IO dispatcher under a mutex,
 * so one RequestStore builds at most one database instance. Before the first build, a missing
 * encryption key causes the old database file to be deleted.
 */
package com.netflix.nfgsdk.internal.zenvadex.queue.db

import android.content.Context

import androidx.room.Room

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.security.keys.KeyStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Holds the encrypted pending operation RequestDatabase and forwards calls to its DAO.
 */
class RequestStore(private val context: Context) {

    /**
     * Builds the database and checks key validity before the first open.
     */
    private val keyStore = KeyStore(context, "pending_operation_db_encryption_key")
    private val mutex = Mutex()
    // Database should not be accessed directly, but rather through getDatabase().
    private var database: RequestDatabase? = null

    /**
     * Opens the database lazily; a database whose encryption key is gone is deleted first.
     */
    private suspend fun getDatabase(): RequestDatabase {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                // Key validity is checked only while no instance is cached, so it is not checked
                // again once the database is open.
                if (database == null && !keyStore.isValid()) {
                    Log.d(TAG, "Database key not found. Clear Request database.")
                    // This name must match the one passed to the builder, or the stale file
                    // survives.
                    context.deleteDatabase("pending_operation_db")
                }

                // The built instance is cached, so later calls reuse it without building again.
                return@withLock database ?: buildDatabase().also { database = it }
            }
        }
    }

    private fun buildDatabase(): RequestDatabase {
        return keyStore.configure(
            Room.databaseBuilder(
                context,
                RequestDatabase::class.java,
                "pending_operation_db"
            )
        )
            .build()
    }

    private suspend fun clearDatabase() {
        getDatabase().clearAllTables()
    }

    fun clearAll() {
        // Blocks the calling thread until the tables are cleared, so non-suspending code can call
        // it.
        runBlocking {
            clearDatabase();
        }
    }

    suspend fun getAll(): List<PendingRequest> {
        return getDatabase().requestDao().getAll()
    }

    suspend fun insert(request: RequestEntry) {
        getDatabase().requestDao().insert(request)
    }

    suspend fun update(profileId: String, operation: String, body: String) {
        getDatabase().requestDao().update(profileId, operation, body)
    }

    /**
     * Returns null when no entry matches both the profile and the operation.
     */
    suspend fun find(profileId: String, operation: String): RequestEntry? {
        return getDatabase().requestDao().find(profileId, operation)
    }

    suspend fun count(): Int {
        return getDatabase().requestDao().count()
    }

    companion object {
        const val TAG = "nf_request_db"
    }
}
