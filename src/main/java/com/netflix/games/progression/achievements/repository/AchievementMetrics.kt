package com.netflix.games.progression.achievements.repository

import com.netflix.games.progression.achievements.Status
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphqlClient

/**
 * An interface that defines the high level operations available on achievements.
 */
interface AchievementMetrics {
    /**
     * Fetch achievements.
     *
     * @param id Id passed to the request
     * @param traceId Trace id
     *
     * @return Returns a ListResult containing an object signaling success or
     * failure.
     */
    suspend fun fetchAchievement(id: String, traceId: String? = null): ListResult

    /**
     * Submit a list of achievements.
     *
     * @param id Id passed to the request
     * @param achievements List of achievements to submit
     * @param traceId Trace id
     *
     * @return Returns a list of Result objects, one for each submitted
     * achievement.
     */
    suspend fun submitAchievements(
        id: String,
        achievements: List<AchievementEntry>,
        traceId: String
    ): List<Result>

    /**
     * Synchronizes a list of achievements.
     *
     * @param id Id passed to the request
     * @param achievements List of achievements to synchronize
     * @param traceId Trace id
     *
     * @return Returns a list of Result objects, one for each synchronized
     * achievement.
     */
    suspend fun syncAchievements(
        id: String,
        achievements: List<AchievementEntry>,
        traceId: String? = null
    ): List<Result>

    /**
     * Object representing the results of an operation of achievements.
     */
    sealed interface Result {
        /**
         * The achievement entry.
         */
        val achievement: AchievementEntry?

        /**
         * The status of the request.
         */
        val status: Status

        /**
         * The trace id.
         */
        val traceId: String?

        /**
         * Class containing the results of a successful operation on an
         * achievement.
         *
         * @param achievement The achievement entry.
         * @param traceId The trace id.
         */
        data class Success(
            override val achievement: AchievementEntry,
            override val traceId: String?
        ) : Result {
            // A Success always reports Status.OK. The status is fixed here rather than passed in,
            // so a Success can never carry an error status and callers can branch on status alone.
            override val status = Status.OK
        }

        /**
         * Class containing the results of an unsuccessful operation on an
         * achievement.
         *
         * @param status The status result of the request.
         * @param achievement The achievement entry.
         * @param errorMessage The message related to the error.
         * @param traceId The trace id.
         */
        data class Failure(
            override val status: Status,
            override val achievement: AchievementEntry? = null,
            val errorMessage: String? = null,
            override val traceId: String? = null
        ) : Result
    }

    /**
     * Object representing the results of an operation on a list of achievements.
     */
    sealed interface ListResult {
        /**
         * The list of achievements returned as part of an operation.
         */
        val achievements: List<AchievementEntry>?

        /**
         * The status of the request.
         */
        val status: Status

        /**
         * The trace id.
         */
        val traceId: String?

        /**
         * Class containing the results of a successful operation on achievements.
         *
         * @param achievements The list of achievements.
         * @param traceId The trace id.
         */
        data class Success(
            override val achievements: List<AchievementEntry>?,
            override val traceId: String?
        ) : ListResult {
            // The status is fixed to OK as in Result.Success, but achievements may still be null
            // here, so callers need to check the list as well as the status.
            override val status = Status.OK
        }

        /**
         * Class containing the results of an unsuccessful operation on
         * achievements.
         *
         * @param status The status result of the request.
         * @param traceId The trace id.
         */
        data class Failure(
            override val status: Status,
            override val traceId: String? = null
        ) : ListResult {
            /**
             * A Failure never carries achievements. Typing the property as Nothing? narrows the
             * nullable List<AchievementEntry>? override, so the compiler knows the value is always
             * null when read from a Failure.
             */
            override val achievements: Nothing? = null
        }
    }

    /**
     * Sets the GraphQL client used for the requests.
     */
    fun setPlatform(platform: GraphqlClient)
}
