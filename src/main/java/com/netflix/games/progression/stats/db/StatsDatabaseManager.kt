package com.netflix.games.progression.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.progression.stats.StatsDefaults
import com.netflix.games.progression.stats.reporting.report
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.encryption.EncryptedDatabaseBuilder
import com.netflix.nfgsdk.internal.storage.encryption.EncryptionKeyProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Manages the opening/context of a Database and handles cases where the key may be deleted.
 */
internal class StatsDatabaseManager(
    private val context: Context,
    private val reporter: report? = null,
    internal val factory: (EncryptedDatabaseBuilder, String) -> StatsDatabase = { builder, dbName ->
        builder.withEncryption(Room.databaseBuilder(context, StatsDatabase::class.java, dbName))
            .build()
    }
) {

    // Guards database, so concurrent callers create at most one instance.
    private val mutex = Mutex()
    private var database: StatsDatabase? = null
    private val keyName = "stats_encryption_key"
    private val keyProvider = EncryptionKeyProvider(context, keyName)

    /**
     * Opens or returns the existing StatsDatabase instance.
     *
     * If the database instance has not been created yet, it is created here; when the
     * encryption key does not exist at that point, the old database file is deleted first.
     *
     * @return The opened or existing StatsDatabase instance.
     */
    private fun openDatabase(): StatsDatabase = runBlocking(Dispatchers.IO) {
        // Every public call goes through here, so each blocks its thread until the lock is free.
        mutex.withLock {
            if (database == null) {
                // A file encrypted under a key that no longer exists can't be opened. It is
                // deleted, so the factory starts an empty one and stored stats are lost.
                if (!keyProvider.hasKey()) {
                    Log.d("nf_StatsDatabaseManager", "Database key not found. Clear Stats database.")
                    context.deleteDatabase(DATABASE_NAME)
                }

                // keyProvider is the builder, so the key just checked is the one applied.
                database = factory.invoke(keyProvider, DATABASE_NAME)
            }
            // It is set above or on an earlier call and never reset, so it is non-null here.
            database!!
        }
    }

    /**
     * Retrieves the most recent stats for a given profile.
     *
     * @param profileGuid The profile GUID to query.
     * @return A list of the most recent stats for the given profile.
     */
    fun recentStats(profileGuid: String): List<Stat> =
        openDatabase().statsDao().getRecentStats(profileGuid,25)

    /**
     * Reports the stored stats of the stat's profile, then upserts the given stat.
     *
     * @param stat The stat to add.
     * @return The value returned by the upsert.
     */
    fun add(stat: Stat): Int {
        // The report runs before the upsert, so it holds the profile's stats without this new
        // value.
        reportStats(stat.profileGuid)
        return openDatabase().statsDao().upsert(stat)
    }

    /**
     * Increments the retry count for a single stat.
     *
     * @param stat The stat to increment the retry count for.
     */
    fun incrementRetries(stat: Stat) {
        // Zero means no first sync time yet. The first retry stores the default timestamp, and
        // later retries keep the stored one.
        val timeStamp = stat.firstSyncTimestamp.let { if (it == 0L) StatsDefaults.defaultTimestamp() else it }
        // ++ also changes the passed Stat, so the object and the row agree. For example, retries 2
        // becomes 3 in both.
        openDatabase().statsDao().updateRetries(stat.uniqueKey, ++stat.retries, timeStamp)
    }

    /**
     * Saves a list of stats to the database.
     *
     * @param stats The list of stats to save.
     */
    fun saveAll(stats: List<Stat>) {
        // Passing null reports every stored stat of every profile before the new list is inserted.
        reportStats(null)
        openDatabase().statsDao().insertAll(stats)
    }

    /**
     * Retrieves all stats for a specific profile.
     *
     * @param profileGuid The profile GUID to query.
     * @return A list of stats for the given profile.
     */
    fun statsFor(profileGuid: String) =
        openDatabase().statsDao().getStatsByProfile(profileGuid)

    /**
     * Retrieves the unique profile GUIDs stored in the database.
     *
     * @return A list of profile GUIDs.
     */
    fun profileGuids() = openDatabase().statsDao().getProfileGuids()

    /**
     * Saves a single stat to the database.
     *
     * @param stat The stat to save.
     */
    fun save(stat: Stat) {
        openDatabase().statsDao().insert(stat)
    }

    /**
     * Reports stats for a given profile. If no profile GUID is provided, reports all stats.
     *
     * @param profileGuid The profile GUID to report stats for, or null for all stats.
     */
    private fun reportStats(profileGuid: String?) {
        // A null profileGuid falls through to reading all stats.
        val stats = profileGuid?.let {
            openDatabase().statsDao().getStatsByProfile(profileGuid)
        } ?: openDatabase().statsDao().getAllStats()
        // Without a reporter, the stats are still read but not sent.
        reporter?.send(stats)
    }

    private companion object {
        /**
         * The same name is used for the delete and the factory, so both refer to one file.
         */
        const val DATABASE_NAME = "stats_db"
    }
}
