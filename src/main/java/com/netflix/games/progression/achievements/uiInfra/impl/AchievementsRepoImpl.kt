/*
 * Turns an optional achievements data source into UI-facing achievement models, lists and counts.
 * Each read or observe call delegates to the source and converts every entry through
 * toAchievement, which picks name, description, image and status from the entry's state. When the
 * source is null, suspend calls return an empty list or do nothing, and flows emit one empty list
 * or a zero count, then complete. The source is the only state held.
 */
package com.netflix.games.progression.achievements.uiInfra.impl

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsDataSource
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.api.models.LockType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.util.Date

internal class AchievementsRepoImpl(
    private val source: AchievementsDataSource?
) : AchievementsRepo {

    override suspend fun getAchievements(): List<Achievement> {
        // A null source returns early with an empty list, so callers never see null here.
        val allAchievements = source?.getEntries() ?: return emptyList()
        val mapped = allAchievements.map { entry -> toAchievement(entry) }
        return mapped
    }

    /**
     * The filter is passed to the source unchanged; this method only maps each emitted entry list
     * to models.
     */
    override fun observeFilteredAchievements(filter: AchievementsFilter): Flow<List<Achievement>> {
        return source?.observeFilteredEntries(filter)
            ?.map { entries -> entries.map { entry -> toAchievement(entry) } }
            ?: flowOf(emptyList())
    }

    override suspend fun updateAchievements(ids: List<String>) {
        // With no source the update is skipped silently, with no error.
        source?.updateEntries(ids)
    }

    /**
     * Maps an [AchievementEntry] to an [Achievement] UiModel.
     */
    fun toAchievement(entry: AchievementEntry): Achievement {
        val id = entry.id
        val name = entry.name ?: ""
        val description = toDescription(entry)
        // The image may be null, as it comes straight from whichever entry field the state
        // selects.
        val imageUrl = if (AchievementState.isUnlocked(entry.state)) entry.unlockedImageUrl else entry.lockedImageUrl

        val achievement = Achievement(
            id,
            name,
            description,
            imageUrl,
            toStatus(entry)
        )

        return achievement
    }

    /**
     * Computes the status of the entry.
     */
    private fun toStatus(entry: AchievementEntry): AchievementStatus {

        // The timestamp goes through the Date(long) constructor, so it is taken as milliseconds
        // since the epoch; a null timestamp gives a null date.
        if (AchievementState.isUnlocked(entry.state)) {
            val status = AchievementStatus.Unlocked(
                entry.unlockTimestamp?.let(::Date),
                AchievementState.isNotified(entry.state)
            )

            return status
        }

        // Only unlocked entries carry a date, and it is null when the entry has no unlock
        // timestamp; locked ones are standard locks, hidden only in the hidden locked state.
        val status = AchievementStatus.Locked(
            LockType.Standard,
            AchievementState.isLockedHidden(entry.state)
        )

        return status
    }

    /**
     * Picks the unlocked or locked description based on the entry's state.
     */
    private fun toDescription(entry: AchievementEntry): String {
        val description = if (AchievementState.isUnlocked(entry.state)) {
            entry.unlockedDescription
        } else {
            entry.lockedDescription
        }

        // Null descriptions become an empty string, matching how a null name is handled.
        return description ?: ""
    }

    override fun observeAchievementCount(): Flow<AchievementCount> {
        // Without a source, one count of zero and zero is emitted.
        return source?.observeCount() ?: flowOf(AchievementCount(0, 0))
    }

    override fun observeAchievements(): Flow<List<Achievement>> {
        // Keeps only entries whose state is neither locked nor notified by AchievementState,
        // before mapping them.
        return source?.observeEntries()
            ?.map { entries ->
                entries.filter { entry -> !AchievementState.isLocked(entry.state) && !AchievementState.isNotified(entry.state) }
                    .map { entry -> toAchievement(entry) }
            }
            ?: flowOf(emptyList())
    }
}
