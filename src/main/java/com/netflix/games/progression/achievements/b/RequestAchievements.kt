/*
 * Fetches one page of achievements for a profile over GraphQL and turns each returned node into an
 * AchievementEntry. The class holds the profile id, the service, the metrics logger and the
 * incoming page cursor, and requestAchievements is its single entry point. A missing profile stops
 * the request before any network call. An empty page becomes an Error that still carries the next
 * cursor. Apollo failures are sorted into network or internal errors and logged.
 */
package com.netflix.games.progression.achievements.b

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementError
import com.netflix.games.progression.achievements.AchievementValidator
import com.netflix.games.progression.achievements.a.MetricsLogger
import com.netflix.games.progression.achievements.b.AchievementRequests.RequestAchievementsResult
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementEntryMetrics
import com.netflix.games.progression.achievements.db.AchievementKind
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.b.GraphQlService
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.GoalBasedAchievement
import com.netflix.nfgsdk.internal.graphql.data.type.OneTimeAchievement
import com.netflix.nfgsdk.internal.graphql.impl.GraphQlResponses

/**
 * GraphQL operation/request
 * Retrieves the achievements for current profile
 */
class RequestAchievements(private val profileId: String?,
                          private val graphQlService: GraphQlService,
                          private val metricsLogger: MetricsLogger,
                          private val cursor: String?) {

    companion object

    /**
     * Suspends on the GraphQL fetch and resolves every outcome into a RequestAchievementsResult;
     * the only exceptions it catches are of type ApolloException.
     */
    suspend fun requestAchievements(): RequestAchievementsResult {

        // With no profile selected, this returns before the query is built, and the Error carries
        // no cursor.
        if (profileId == null) {
            return RequestAchievementsResult.Error(
                achievementError = AchievementError.ERROR_USER_PROFILE_NOT_SELECTED)
        }

        // The query is built with no arguments; the profile id and cursor are passed separately to
        // fetchAchievements.
        val query = AchievementsQuery(

        )

        try {
            val response = graphQlService.fetchAchievements(
                query, profileId, cursor
            )
            val achievements = response.data?.achievements
            // The cursor is read before the emptiness check so that the empty-page Error below can
            // still hand it back to the caller.
            val nextCursor = GraphQlResponses.extractCursor(response)


            // A missing data block and an empty list are both reported as ERROR_INTERNAL.
            if (achievements.isNullOrEmpty()) {
                return RequestAchievementsResult.Error(
                    achievementError = AchievementError.ERROR_INTERNAL, cursor = nextCursor)
            }



            // Reading the first element is in bounds here because the list was just checked to be
            // non-empty.
            Log.d("nf_achievements_RequestAchievements","got achievements from server count: ${achievements.size}, ${achievements[0].achievementFragment}")


            val achievementEntries = achievements.map { node ->
                with(node.achievementFragment) {
                    val details = fragments.achievementDetails
                    val achievementKey = id
                    val typename = details.typename

                    // The flags handed to AchievementEntryMetrics depend on the achievement type
                    val timing = details.timing
                    val completed: Boolean
                    val untimed: Boolean
                    val hasEndTime: Boolean

                    val startTime: Long
                    val endTime: Long

                    // Goal-based achievements get parsed start and end times, and a missing
                    // timestamp becomes 0L. hasEndTime depends only on whether the server sent an
                    // end time, not on the value it parses to.
                    if (typename == GoalBasedAchievement.type.name) {
                        startTime = timing?.startTime?.let { timestamp ->
                            AchievementValidator.parseTimestamp(
                                timestamp.toString(), AchievementActionType.listAchievements,
                                achievementKey, metricsLogger
                            )
                        } ?: 0L
                        hasEndTime = timing?.endTime != null
                        endTime = timing?.endTime?.let { timestamp ->
                            AchievementValidator.parseTimestamp(
                                timestamp.toString(), AchievementActionType.listAchievements,
                                achievementKey, metricsLogger
                            )
                        } ?: 0L
                        completed = false
                        untimed = false
                    } else {
                        // Only one-time achievements read a completion flag, and a null status
                        // counts as not completed; every other non-goal type is untimed,
                        // incomplete and has zero times.
                        completed = if (typename == OneTimeAchievement.type.name) {
                            details.status?.completed ?: false
                        } else {
                            false
                        }
                        hasEndTime = false
                        untimed = true
                        startTime = 0L
                        endTime = 0L
                    }

                    val statsValues = stats?.values
                    // The goal value goes through the same timestamp parser as the start and end
                    // times, and a missing goal or stats block yields 0L.
                    val progress = statsValues?.goal?.let { goal ->
                        AchievementValidator.parseTimestamp(
                            goal.toString(), AchievementActionType.listAchievements,
                            achievementKey, metricsLogger
                        )
                    } ?: 0L
                    val rank = statsValues?.rank?.toInt() ?: 0
                    val label = statsValues?.label
                    val iconUrl = statsValues?.iconUrl
                    val title = statsValues?.title
                    // Threshold and reward are turned into strings when present and stay null
                    // otherwise.
                    val threshold = statsValues?.threshold?.toString()
                    val reward = statsValues?.reward?.toString()

                    // Every entry is created with kind GOAL_BASED, whatever the typename, and the
                    // other positional slots get fixed null or zero values.
                    AchievementEntry(
                        profileId,
                        achievementKey,
                        label,
                        iconUrl,
                        title,
                        threshold,
                        reward,
                        startTime,
                        endTime,
                        progress,
                        AchievementKind.GOAL_BASED,
                        null,
                        0L,
                        AchievementEntryMetrics.create(completed, untimed, hasEndTime),
                        0,
                        0,
                        rank
                    )
                }
            }

            // The entries keep the order in which the server returned them.
            return RequestAchievementsResult.Success(
                achievements = achievementEntries,
                cursor = nextCursor)

        } catch (e: ApolloException) {
            // Network failures are reported separately from every other Apollo failure.
            val error = if (e is ApolloNetworkException) {
                AchievementError.ERROR_NETWORK
            } else {
                AchievementError.ERROR_INTERNAL
            }

            // The logged cursor is the one this page was requested with, not the next one.
            metricsLogger.logError(
                error, AchievementActionType.listAchievements,
                0, null, e, cursor)

            // Unlike the empty-page case, this Error does not include a cursor.
            return RequestAchievementsResult.Error(achievementError = error)

        }
    }

}
