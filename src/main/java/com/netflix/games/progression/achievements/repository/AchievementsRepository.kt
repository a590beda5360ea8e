/*
 * Keeps a local store of achievements for one profile in step with a remote service and exposes it
 * to callers. Observers get flows from the DAO, while a background refresh on the IO dispatcher
 * writes server results into the same DAO. refreshAndGetAchievements is the one-shot path: it
 * refreshes, reads the stored rows, marks them seen, and reports success if the server answered OK
 * or local rows exist. Without a profile id, every path returns an empty or error result and
 * touches neither the DAO nor the service.
 */
package com.netflix.games.progression.achievements.repository

import com.netflix.games.network.NetworkMonitor
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementsResult
import com.netflix.games.progression.achievements.AchievementsStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStateConverter
import com.netflix.games.progression.achievements.repository.AchievementMetrics as AchievementsService
import com.netflix.games.progression.achievements.db.AchievementDao as AchievementsDao
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsSortOrder
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

internal class AchievementsRepository(
    private val dao: AchievementsDao,
    private val service: AchievementsService,
    private val userProfileId: String?,
    private val networkMonitor: NetworkMonitor,
) {

    /**
     * traceId stays null for the early returns that never reach the service.
     */
    data class RefreshAchievementsResult(
        val status: AchievementsStatus,
        val traceId: String? = null
    )

    /**
     * Takes only the first emission of the count flow, so it reads a snapshot rather than staying
     * subscribed.
     */
    private suspend fun hasLocalAchievements(filter: String?): Boolean {
        return dao.observeAchievementCount(filter).first() > 0
    }

    fun getAchievements(sortType: AchievementsSortOrder): Flow<List<AchievementEntry>?> {
        return if (userProfileId != null) {
            // Fire-and-forget in a new scope; the refresh status is discarded, so callers see its
            // results only through the DAO flow below.
            CoroutineScope(Dispatchers.IO).launch {
                refreshAchievements()
            }
            dao.observeAchievements(userProfileId, sortType)
        } else {
            flowOf(listOf())
        }
    }

    internal fun getAchievementCount(): Flow<AchievementCount> {
        return if (userProfileId != null) {
            CoroutineScope(Dispatchers.IO).launch {
                refreshAchievements()
            }
            // combine emits only after both flows have emitted once, then whenever either changes.
            // For example, 3 unlocked of 10 gives AchievementCount(3, 10).
            dao.observeUnlockedCount(userProfileId).combine(dao.observeAchievementCount(userProfileId)) { unlocked, total ->
                AchievementCount(unlocked, total)
            }
        } else {
            flowOf(AchievementCount(0, 0))
        }
    }

    suspend fun refreshAndGetAchievements(
        incidentId: String?
    ): AchievementsResult {
        if (userProfileId == null) {
            return AchievementsResult.Failure(AchievementsStatus.ERROR_USER_PROFILE_NOT_SELECTED)
        }

        val result = mutableListOf<Achievement>()

        // Offline fails here only when nothing is cached. With cached rows, refreshAchievements
        // returns ERROR_NETWORK, and the final check tolerates that because local rows exist.
        if (!networkMonitor.isConnected()) {
            if (!hasLocalAchievements(userProfileId)) {
                return AchievementsResult.Failure(AchievementsStatus.ERROR_NETWORK)
            }
        }
        val serverResult = refreshAchievements(incidentId)
        with(dao.getAchievements(userProfileId)) {
            forEach { entry ->
                result.add(
                    Achievement(
                        entry.name,
                        AchievementStateConverter.toAchievementState(entry.state)
                    )
                )
            }
        }
        dao.markAchievementsSeen(userProfileId)
        // Server failures are masked by cached data: ERROR_NETWORK with 5 stored rows still yields
        // Success with those rows and the server's traceId.
        return if (serverResult.status == AchievementsStatus.OK || hasLocalAchievements(userProfileId)) {
            AchievementsResult.Success(result, serverResult.traceId)
        } else {
            AchievementsResult.Failure(serverResult.status, serverResult.traceId)
        }
    }

    suspend fun refreshAchievements(incidentId: String? = null): RefreshAchievementsResult {
        // check if we have connection
        if (!networkMonitor.isConnected()) {
            return RefreshAchievementsResult(AchievementsStatus.ERROR_NETWORK)
        }
        Log.d("nf_achievements_operationGet", "refreshAchievements")
        // Checked after the network test, so an offline call without a profile reports
        // ERROR_NETWORK.
        if (userProfileId == null) {
            return RefreshAchievementsResult(AchievementsStatus.ERROR_USER_PROFILE_NOT_SELECTED)
        }

        val operation = service.fetchAchievement(userProfileId, incidentId)
        // Only an OK status with a non-null list writes to the DAO; otherwise stored rows are left
        // as they are.
        if (operation.status == AchievementsStatus.OK) {
            operation.achievements?.let {
                dao.insertAchievements(it)
            }
        }
        return RefreshAchievementsResult(
            status = operation.status,
            traceId = operation.traceId
        )
    }
}
