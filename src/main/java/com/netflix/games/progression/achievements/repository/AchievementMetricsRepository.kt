/*
 * Implements the achievement operations by building a new call object per request from the current
 * GraphQL client and the store, then returning that call's result. setPlatform must run first:
 * while no client is set, fetch returns a single failure and submit or sync return one failure per
 * entry, all with ERROR_PLATFORM_NOT_INITIALIZED.
 */
package com.netflix.games.progression.achievements.repository

import com.netflix.games.progression.achievements.Status
import com.netflix.games.progression.achievements.logging.AchievementEventTracker as AchievementStore
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphqlClient

/**
 * A repository for managing achievement entries.
 *
 * @param store Interface for dealing with the storage.
 */
class AchievementMetricsRepository(private val store: AchievementStore) : AchievementMetrics {
    /**
     * Null until setPlatform runs; each operation reads it once, so a client set later only
     * affects calls started after that.
     */
    private var platform: GraphqlClient? = null

    override fun setPlatform(platform: GraphqlClient) {
        this.platform = platform
    }

    override suspend fun fetchAchievement(
        id: String,
        traceId: String?
    ): AchievementMetrics.ListResult = this.platform?.let {
        // The failure below carries no trace id, even when one was passed in.
        FetchAchievementCall(id, it, store, traceId).fetch()
    } ?: AchievementMetrics.ListResult.Failure(Status.ERROR_PLATFORM_NOT_INITIALIZED)

    override suspend fun submitAchievements(
        id: String,
        achievements: List<AchievementEntry>,
        traceId: String
    ): List<AchievementMetrics.Result> = this.platform?.let {
        SubmitAchievementsCall(id, achievements, it, store, traceId).submit()
    } ?: failureResults(achievements)

    /**
     * Marks every achievement as failed because no platform has been set.
     */
    private fun failureResults(achievements: List<AchievementEntry>): List<AchievementMetrics.Result> {
        // Keeps input order, one failure per entry: two entries give two failures, each holding
        // its own entry; an empty list gives an empty result.
        val results = mutableListOf<AchievementMetrics.Result>()

        achievements.forEach { achievement ->
            results.add(
                AchievementMetrics.Result.Failure(
                    Status.ERROR_PLATFORM_NOT_INITIALIZED,
                    achievement = achievement
                )
            )
        }

        return results
    }

    override suspend fun syncAchievements(
        id: String,
        achievements: List<AchievementEntry>,
        traceId: String?
    ): List<AchievementMetrics.Result> = this.platform?.let {
        // Unlike submit, the trace id may be null here and is passed through as is.
        SyncAchievementsCall(id, achievements, it, store, traceId).sync()
    } ?: failureResults(achievements)
}
