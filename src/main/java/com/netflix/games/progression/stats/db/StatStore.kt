/*
 * Keeps the per-profile queue of stats still to be sent in an encrypted Room database. The
 * database is built lazily, so the first call into the store pays for opening it. Every query goes
 * through the DAO of that one database. discardStat deletes a row and reports the drop through the
 * injected reporter.
 */
package com.netflix.games.progression.stats.db

import android.content.Context
import androidx.room.Room
import com.netflix.games.progression.stats.report.StatsReporter
import com.netflix.nfgsdk.internal.database.config.DatabaseConfigurator
import com.netflix.nfgsdk.internal.storage.encryption.SqlCipherOpener

/**
 * The queue of stats waiting to be sent, per profile, in the encrypted stats database. The
 * database is opened on first use, on the caller's thread.
 */
internal class StatStore(
    private val context: Context,
    private val metrics: StatsReporter,
    private val factory: (DatabaseConfigurator, String) -> StatsDatabase = { encryption, name ->
        encryption.configure(Room.databaseBuilder(context, StatsDatabase::class.java, name)).build()
    },
) {
    // Kotlin's default lazy is synchronized, so concurrent first callers build the database only
    // once.
    private val database: StatsDatabase by lazy {
        val encryption = SqlCipherOpener(context, KEY_NAME)
        // A database written under a key that is gone can't be opened: start a new one.
        if (!encryption.hasKey()) context.deleteDatabase(DATABASE_NAME)
        // The factory is a constructor parameter, so callers can supply their own builder; by
        // default it applies the encryption configuration to a Room builder.
        factory(encryption, DATABASE_NAME)
    }

    // Asks the database for its DAO on every access rather than keeping one.
    private val dao get() = database.statsDao()

    // Lists the profiles that have stats stored.
    fun getProfileGuids(): List<String> = dao.getProfileGuids()

    fun getStatsForProfile(profileGuid: String): List<Stat> = dao.getStatsByProfile(profileGuid)

    /** The oldest stats of the profile that are still to be sent, at most one batch. */
    fun getPendingStats(profileGuid: String): List<Stat> = dao.getStatsForProfileLimited(profileGuid, BATCH_SIZE)

    fun insertStat(stat: Stat) = dao.insertStat(stat)

    fun deleteStat(stat: Stat): Int = dao.deleteStat(stat)

    fun deleteStats(stats: List<Stat>) = dao.deleteStats(stats)

    /** Drops a stat that can no longer be sent, and reports it as dropped. */
    fun discardStat(stat: Stat) {
        // Reports only when a row was really deleted, so a stat that was already removed is never
        // reported as dropped a second time. The report uses error code -8 and marks the stat as
        // not written.
        if (dao.deleteStat(stat) > 0) metrics.logSubmitStatResult(stat, -8, false, "discarded")
    }

    private companion object {
        const val DATABASE_NAME = "stats_db"
        const val KEY_NAME = "stats_encryption_key"
        /**
         * The size of one batch, which getPendingStats passes as the row limit.
         */
        const val BATCH_SIZE = 25
    }
}
