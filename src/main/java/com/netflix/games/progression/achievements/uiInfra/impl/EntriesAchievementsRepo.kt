/*
 * Turns the stored achievement entries into the models the achievements screens show. Every read
 * starts from repository(), which is asked again on each call. A list flow maps each database
 * entry into an Achievement, and the filter, count and load calls are built on that flow. load
 * asks for a server refresh and then takes the first list the flow gives. updateStatus does not
 * store per-id state; it only calls the markSeen callback. toAchievement decides locked or
 * unlocked once and picks the texts and icon from that one choice.
 */
package com.netflix.games.progression.achievements.uiInfra.impl

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.repository.AchievementsRepository
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsSortOrder
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCategory
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.api.models.LockType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.Date

/**
 * The achievements screens' repository: the current player's achievements from the device's
 * database (refreshed from the server by [load]), unlocked first. [repository] is asked on each
 * call, so it follows the current profile; [markSeen] records that the player has seen them.
 */
internal class EntriesAchievementsRepo(
    private val repository: () -> AchievementsRepository,
    private val markSeen: suspend () -> Unit,
) : AchievementsRepo {
    /**
     * The flow is bound to the repository that is current when this is called; later profile
     * changes need a new call. A null list from the database becomes an empty list, so collectors
     * never see null.
     */
    override fun achievements(): Flow<List<Achievement>> =
        repository().getAchievements(AchievementsSortOrder.UNLOCKED_FIRST).map { it.orEmpty().map(::toAchievement) }

    /**
     * Passes the count flow through unchanged from the current repository.
     */
    override fun achievementCount(): Flow<AchievementCount> = repository().getAchievementCount()

    /** Primary achievements are the visible ones, secondary the hidden locked ones. */
    override fun filter(filter: AchievementFilter): Flow<List<Achievement>> = achievements().map { list ->
        if (filter.categories.isEmpty()) list else list.filter { filter.categories.contains(categoryOf(it)) }
    }

    /**
     * The ids are not looked at one by one: any non-empty list marks everything as seen once, and
     * an empty list does nothing.
     */
    override suspend fun updateStatus(ids: List<String>) {
        if (ids.isNotEmpty()) markSeen()
    }

    /** Refreshes the list from the server (the device's copy stands while offline) and gives it. */
    override suspend fun load(): List<Achievement> {
        // The refreshed result is ignored here. The returned list is read back through
        // achievements(), so it has the same mapping and order as the screens' flow.
        repository().refreshAndGetAchievements(null)
        return achievements().first()
    }

    companion object {
        /**
         * Only a locked status can be hidden, so every unlocked achievement is Primary. A locked
         * one that is not hidden is Primary too.
         */
        private fun categoryOf(achievement: Achievement): AchievementCategory =
            if ((achievement.status as? AchievementStatus.Locked)?.hidden == true) AchievementCategory.Secondary else AchievementCategory.Primary

        /**
         * Maps one database row: the locked flag picks both the description and the icon URL. A
         * null title or description becomes an empty string, but a null icon URL stays null.
         */
        fun toAchievement(entry: AchievementEntry): Achievement {
            val locked = AchievementState.isLocked(entry.state)
            val status = if (locked) {
                AchievementStatus.Locked(LockType.Standard, AchievementState.isLockedHidden(entry.state))
            } else {
                // The unlock timestamp is taken as epoch milliseconds by Date. For example, 1000
                // becomes one second after the epoch, and a missing timestamp gives a null date.
                AchievementStatus.Unlocked(entry.unlockTimestamp?.let(::Date), AchievementState.isNotified(entry.state))
            }
            return Achievement(
                entry.name,
                entry.title.orEmpty(),
                (if (locked) entry.lockedDescription else entry.unlockedDescription).orEmpty(),
                if (locked) entry.lockedIconUrl else entry.unlockedIconUrl,
                status,
            )
        }
    }
}
