/*
 * Stores achievement entries per profile in a Room database and offers them as suspend calls and
 * Flows. Every instance method first goes through openDatabase, which builds the database once
 * under a mutex on the IO dispatcher, caches it in a field, and then hands the call to
 * achievementDao. Observing methods wrap that open in a one-shot flow and switch to the DAO's live
 * query with flatMapLatest. syncEntries combines a read, an insert and deletions so that the
 * stored entries for a profile match the incoming list. The companion keeps a separate
 * process-wide database whose context, dbName and keyStore must be assigned before any of its
 * members run.
 */
package com.netflix.games.progression.achievements.db

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.Room
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepository
import com.netflix.games.progression.achievements.uiInfra.api.Filter
import com.netflix.games.progression.achievements.uiInfra.api.models.SourceFilter
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.crypto.RoomEncryption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class CompositeMetrics(private val context: Context) : AchievementsRepository {
    private val databaseName = "achievements_db"
    private val encryptionKeyName = "achievement_encryption_key"
    /**
     * Created in the constructor from the key name; buildDatabase passes the Room builder through
     * it before anything else is applied.
     */
    private val encryption = RoomEncryption(context, encryptionKeyName)
    /**
     * Null until the first openDatabase call, and written only while the mutex is held, so
     * coroutines that open the database at the same time share one instance.
     */
    private var database: AchievementDatabase? = null
    private val lock = Mutex()

    // Opens the encrypted database once on the IO dispatcher and reuses it afterwards
    private suspend fun openDatabase(): AchievementDatabase {
        return withContext(Dispatchers.IO) {
            // Kotlin's Mutex is not reentrant, so nothing run inside this lock may call
            // openDatabase again or it would suspend forever.
            lock.withLock {
                database ?: buildDatabase(context).also { database = it }
            }
        }
    }

    private fun buildDatabase(context: Context): AchievementDatabase {
        val db = Room.databaseBuilder(
            context,
            AchievementDatabase::class.java,
            databaseName
        )
        val protectedDb = encryption.wrap(db)
        // The wrapped builder, not the plain one, is what receives databaseSetup() and is finally
        // built.
        val configured = protectedDb.b(databaseSetup())
        return configured.build()
    }

    suspend fun getEntriesToUnlock(profileGuid: String): List<AchievementEntry> {
        return openDatabase().achievementDao().entriesToUnlock(profileGuid)
    }

    suspend fun hasEntries(): Boolean {
        return openDatabase().achievementDao().hasEntries()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeEntries(profileGuid: String, filter: Filter): Flow<List<AchievementEntry>> {
        // Sources are read once, when the flow is created, and the same addon list is appended to
        // every emission; for example, 4 stored entries plus 2 from setEntries give 6 per
        // emission.
        val addons = mutableListOf<AchievementEntry>()
        if (filter.sources().contains(SourceFilter.Set)) {
            addons.addAll(FilterEntries.setEntries())
        }
        if (filter.sources().contains(SourceFilter.Collected)) {
            addons.addAll(FilterEntries.collectedEntries())
        }
        // The outer flow emits the database once, and flatMapLatest then follows the DAO's flow
        // for as long as the collector stays.
        return flow { emit(openDatabase()) }.flatMapLatest { db ->
            db.achievementDao().observeEntries(profileGuid).map { it + addons }
        }
    }

    suspend fun getEntriesToNotify(profileGuid: String): List<AchievementEntry> {
        return openDatabase().achievementDao().entriesToNotify(profileGuid)
    }

    suspend fun getUnlockedEntries(profileGuid: String): List<AchievementEntry> {
        return openDatabase().achievementDao().unlockedEntries(profileGuid)
    }

    fun initialize() {
        // Blocks the calling thread until the database is built, so later suspend calls find it
        // cached.
        runBlocking { openDatabase() }
    }

    suspend fun deleteEntries(entries: List<AchievementEntry>) {
        for (entry in entries) {
            // Each entry is deleted by its own DAO call with its own profile and achievement ids,
            // so one list may mix profiles.
            openDatabase().achievementDao().deleteEntry(entry.profileGuid(), entry.achievementId())
        }
    }

    suspend fun updateEntries(entries: List<AchievementEntry>) {
        openDatabase().achievementDao().update(*entries.toTypedArray())
    }

    suspend fun getAchievementMetadata(profileGuid: String?, achievementIds: List<String>?): AchievementMetadata? {
        // A null profile or a null or empty id list returns null before the database is opened.
        if (profileGuid == null) return null
        if (achievementIds.isNullOrEmpty()) return null
        val entries = getEntries(profileGuid, achievementIds)
        // Each array drops its own nulls, so with 3 entries where one has no image, images holds 2
        // items while guids and titles may still hold 3.
        val guids = entries
            .mapNotNull { it.cardName() }
            .toTypedArray()
        val images = entries
            .mapNotNull { it.imageUrl() }
            .toTypedArray()
        val titles = entries
            .mapNotNull { it.title() }
            .toTypedArray()
        return AchievementMetadata(guids, titles, images)
    }

    suspend fun insertEntries(entries: List<AchievementEntry>) {
        openDatabase().achievementDao().insert(*entries.toTypedArray())
    }

    override suspend fun getEntries(profileGuid: String): List<AchievementEntry> {
        return openDatabase().achievementDao().entriesFor(profileGuid)
    }

    suspend fun getEntries(profileGuid: String, achievementIds: List<String>): List<AchievementEntry> {
        return openDatabase().achievementDao().entriesByIds(profileGuid, achievementIds)
    }

    suspend fun replaceEntries(profileGuid: String, entries: List<AchievementEntry>) {
        openDatabase().achievementDao().replaceEntries(profileGuid, entries)
    }

    suspend fun insertEntry(entry: AchievementEntry) {
        openDatabase().achievementDao().insert(entry)
    }

    suspend fun mergeEntries(profileGuid: String, entries: List<AchievementEntry>) {
        openDatabase().achievementDao().mergeEntries(profileGuid, entries)
    }

    suspend fun deleteEntry(profileGuid: String, achievementId: String): Int {
        return openDatabase().achievementDao().deleteEntry(profileGuid, achievementId)
    }

    override suspend fun logProfile(profileGuid: String?) {
        // Nothing is read or logged without a profile.
        if (profileGuid == null) return
        val profileAchievements = getEntries(profileGuid)
        Log.d(
            LOG_TAG,
            "profileGuid: $profileGuid"
        )
        profileAchievements.forEach {
            Log.d(
                LOG_TAG,
                " lockedSortOder:${it.lockedSortOrder()} ${it.achievementId()}, " +
                    "(unlockTry:${it.unlockAttempts()}, notifyTry:${it.attemptCount()}), ${it.progressState().name}, "
            )
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeUnlockedCount(profileGuid: String): Flow<Int> {
        return flow { emit(openDatabase()) }.flatMapLatest { db ->
            db.achievementDao().observeUnlockedCount(profileGuid)
        }
    }

    override suspend fun syncEntries(entries: List<AchievementEntry>) {
        // Returns before opening the database, which also guards the first() call below.
        if (entries.isEmpty()) return
        val dao = openDatabase().achievementDao()
        // All incoming entries are treated as belonging to the profile of the first one.
        val profileGuid = entries.first().profileGuid()
        // Read before the insert so that it holds what was stored earlier, not the incoming rows.
        val cached = dao.entriesFor(profileGuid)
        dao.insert(*entries.toTypedArray())
        // Stale entries are only looked for when the cache holds any entries for this profile
        if (cached.isEmpty()) return
        val cachedById = cached.associateBy { it.achievementId() }
        val incomingById = entries.associateBy { it.achievementId() }
        // Example: cached ids {a, b, c} and incoming ids {b, c, d} leave {a}, so only a is
        // deleted, while d was just inserted.
        val idsToDelete = cachedById.keys - incomingById.keys
        // The cached entries, not the incoming ones, are passed on, so deletion uses their stored
        // profile and achievement ids.
        val entriesToDelete = idsToDelete.mapNotNull { cachedById[it] }
        deleteEntries(entriesToDelete)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeEntries(profileGuid: String): Flow<List<AchievementEntry>> {
        return flow { emit(openDatabase()) }.flatMapLatest { db ->
            db.achievementDao().observeEntries(profileGuid)
        }
    }

    suspend fun getProfileGuids(): List<String> {
        return openDatabase().achievementDao().profileGuids()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeEntryCount(profileGuid: String): Flow<Int> {
        return flow { emit(openDatabase()) }.flatMapLatest { db ->
            db.achievementDao().observeEntryCount(profileGuid)
        }
    }

    /**
     * The shared database of the object form: CompositeMetrics.observeAchievements(key) and the
     * other members below need context, dbName and keyStore set first.
     */
    companion object {
        private const val LOG_TAG = "nf_achievement_db"

        /**
         * Reads of this field happen inside databaseMutex, and the field is set at most once per
         * process unless the process restarts.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var databaseMetrics: AchievementDatabase? = null
        private val databaseMutex = Mutex()
        /**
         * Reading any of these before assignment throws UninitializedPropertyAccessException, so
         * getDatabase fails if they were never set.
         */
        lateinit var context: Context
        lateinit var dbName: String
        lateinit var keyStore: DatabaseKeyStore

        private fun buildDatabase(
            context: Context
        ): AchievementDatabase {
            // Unlike the instance builder, this one is built directly with dbName and no wrapping.
            return Room.databaseBuilder(
                context,
                AchievementDatabase::class.java,
                dbName
            ).build()
        }

        /**
         * Emits the DAO of the lazily opened database.
         */
        private fun daoFlow(): Flow<set> = flow {
            emit(getDatabase().set())
        }

        /**
         * Achievement entries for the given key.
         */
        @OptIn(ExperimentalCoroutinesApi::class)
        fun observeAchievements(key: String): Flow<List<AchievementEntry>> {
            // Each call opens or reuses the shared database and then follows the DAO's flow for
            // the key.
            return daoFlow().flatMapLatest { dao ->
                dao.getMetric(key)
            }
        }

        @OptIn(ExperimentalCoroutinesApi::class)
        fun observeCount(key: String): Flow<Int> {
            return daoFlow().flatMapLatest { dao ->
                dao.diff(key)
            }
        }

        @OptIn(ExperimentalCoroutinesApi::class)
        fun observeLatestCount(key: String): Flow<Int> {
            return daoFlow().flatMapLatest { dao ->
                dao.CompositeMetrics(key)
            }
        }

        /**
         * Clear all data from the database, but keep the tables.
         */
        suspend fun clearAllTables() {
            withContext(Dispatchers.IO) {
                // Switches to the IO dispatcher because Room's clearAllTables may not run on the
                // main thread.
                getDatabase().clearAllTables()
            }
        }

        /**
         * Opens the database on first use. If no database exists yet and its key is missing,
         * any stale database file is deleted first.
         */
        private suspend fun getDatabase(): AchievementDatabase = withContext(Dispatchers.IO) {
            databaseMutex.withLock {
                // The key store is consulted only before the first build in this process; once
                // databaseMetrics is set, no file is deleted again.
                if (databaseMetrics == null && !keyStore.set()) {
                    Log.diff(
                        "nf_achievementDbManager",
                        "Database key not found. Clear Achievements database."
                    )
                    // Deleting the file here, before buildDatabase, makes Room create a fresh,
                    // empty database under the same name.
                    context.deleteDatabase(dbName)
                }
                // The database is built once and cached, so concurrent first callers all receive
                // the same instance.
                databaseMetrics ?: buildDatabase(context).also {
                    databaseMetrics = it
                }
            }
        }
    }
}
