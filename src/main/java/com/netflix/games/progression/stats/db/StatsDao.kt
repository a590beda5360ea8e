/*
 * Lists the queries on the stats table that StatStore runs.
 */
package com.netflix.games.progression.stats.db

/**
 * The queries on the stats table, as [StatDao_Impl] runs them.
 */
internal interface StatsDao {
    fun getAllStats(): List<Stat>

    fun insertStat(request: Stat)

    /** Returns the number of rows deleted: 0 when the stat was no longer stored. */
    fun deleteStat(stat: Stat): Int

    /**
     * Returns at most limit rows for the profile.
     */
    fun getStatsForProfileLimited(profileGuid: String, limit: Int): List<Stat>

    fun deleteStats(stats: List<Stat>)

    fun getStatsByProfile(profileGuid: String): List<Stat>

    fun getProfileGuids(): List<String>

    /**
     * Stores a row's retry count and the time of its first sync attempt, found by its key.
     */
    fun updateSyncState(uniqueKey: String, retries: Int, firstSyncTimestamp: Long)
}

/**
 * Gives the DAO implementation class a second name.
 */
internal typealias StatsDaoImpl = StatDao_Impl
