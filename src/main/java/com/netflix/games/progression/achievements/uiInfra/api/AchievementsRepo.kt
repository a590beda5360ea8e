package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow

interface AchievementsRepo {
    fun achievements(): Flow<List<Achievement>>

    fun achievementCount(): Flow<AchievementCount>

    fun filter(filter: AchievementFilter): Flow<List<Achievement>>

    suspend fun updateStatus(ids: List<String>)

    suspend fun load(): List<Achievement>
}
