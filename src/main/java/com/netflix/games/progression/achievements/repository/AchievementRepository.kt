/*
 * Reads a profile's achievements after asking that profile's AchievementsRepository to refresh
 * them, and wraps the DAO's rows in Entries.
 */
package com.netflix.games.progression.achievements.repository

import com.netflix.games.progression.achievements.db.AchievementDao
import com.netflix.games.progression.achievements.db.AchievementEntry

/**
 * A profile's achievements as the headless achievements command reads them: the achievements service's
 * database, and its list of a profile ([repositoryOf]) to refresh from the server.
 */
internal class AchievementRepository(
    private val dao: AchievementDao,
    private val repositoryOf: (profileGuid: String) -> AchievementsRepository,
) {
    /** The profile's achievements on the device, once refreshed from the server (under that trace id) when online. */
    suspend fun getAchievements(profileGuid: String, traceId: String?): Entries {
        // The refresh is awaited before the read, so the read sees what the refresh stored. An
        // exception from the refresh ends the call without a read.
        repositoryOf(profileGuid).refreshAchievements(traceId)
        return Entries(dao.getAchievements(profileGuid))
    }

    /**
     * Holds a possibly null list and hands it back unchanged.
     */
    class Entries(private val entries: List<AchievementEntry>?) {
        fun entries(): List<AchievementEntry>? = entries
    }
}
