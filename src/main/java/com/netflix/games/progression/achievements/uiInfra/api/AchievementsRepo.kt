package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

interface AchievementsRepo {
    fun achievements(): Flow<List<Achievement>>

    fun achievementCount(): Flow<AchievementCount>

    fun filter(filter: AchievementFilter): Flow<List<Achievement>>

    suspend fun updateStatus(ids: List<String>)

    suspend fun load(): List<Achievement>

    /** The achievements that the query selects, in the list's order. */
    fun getAchievements(query: AchievementsQuery): Flow<List<Achievement>> =
        achievements().map { list -> list.filter(query::matches) }

    /** The current unlocked and total count. */
    suspend fun getAchievementCount(): AchievementCount = achievementCount().first()

    /** The unlocked achievements that the player has not been shown yet, as they change. */
    fun observeAchievements(): Flow<List<Achievement>> =
        achievements().map { list -> list.filter { (it.status as? AchievementStatus.Unlocked)?.isNotified == false } }

    /** The unlocked achievements that the player has not been shown yet. */
    suspend fun getUnseenAchievements(): List<Achievement> = observeAchievements().first()

    /** Records that the player has seen these achievements. */
    suspend fun markAchievementsSeen(ids: List<String>) = updateStatus(ids)
}
