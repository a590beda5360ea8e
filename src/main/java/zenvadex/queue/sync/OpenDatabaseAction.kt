/*
 * Builds the encrypted request database on the first call and stores it on the holder for reuse.
 * The holder's mutex serializes callers, so concurrent first calls build only one instance.
 */
package zenvadex.queue.sync

import androidx.room.Room
import zenvadex.queue.sync.ConstantsHolder.Companion.DB_NAME
import zenvadex.queue.sync.ConstantsHolder.Companion.LOG_TAG
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.zenvadex.queue.db.RequestDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class OpenDatabaseAction(private val owner: DatabaseHolder) {

    suspend operator fun invoke(scope: CoroutineScope): RequestDatabase = owner.mutex.withLock {
        // Without a stored key the existing database file is deleted before opening
        if (owner.database == null && !owner.sqlCipherHelperProvider.hasKey()) {
            Log.e(LOG_TAG, "Database key not found. Clear Request database.")
            // Room then creates a new empty file under the same name.
            owner.context.deleteDatabase(DB_NAME)
        }

        var database = owner.database
        if (database == null) {
            database = owner.sqlCipherHelperProvider
                .withEncryption(
                    Room.databaseBuilder(owner.context, RequestDatabase::class.java, DB_NAME)
                )
                .build()
            // Stored while the lock is still held, so the next caller returns this instance
            // instead of building another.
            owner.database = database
        }
        database
    }
}
