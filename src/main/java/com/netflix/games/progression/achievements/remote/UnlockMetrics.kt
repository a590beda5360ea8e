/*
 * Sends one unlock request for a batch of locally saved achievement entries and turns the server's
 * per-item outcomes into results. resolve fails every entry at once when no profile is selected.
 * Otherwise it stamps each entry with the current clock time, sends the metrics query and matches
 * each outcome back to its entry by achievement id. Unlocked outcomes become Success records with
 * recorded progress events and status UNLOCKED_NOTIFY_USER, which the caller must store. Not-found
 * and archived outcomes become Failure results, and an Apollo exception is reported once and fails
 * the whole batch.
 */
package com.netflix.games.progression.achievements.remote

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementError
import com.netflix.games.progression.achievements.Achievements
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStatus
import com.netflix.games.progression.achievements.remote.AchievementCall.AchievementResult
import com.netflix.games.progression.achievements.reporting.AchievementReporter
import com.netflix.mediaclient.service.network.request.common.Priority
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.MetricsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementArchived
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementUnlocked
import com.netflix.nfgsdk.internal.graphql.data.type.MetricsInput
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

/**
 * Sends the unlock of the given achievements to the server.
 *
 * It is up to the consumer to store the returned entries, which carry the status
 * [com.netflix.games.progression.achievements.db.AchievementStatus.UNLOCKED_NOTIFY_USER].
 */
@Suppress("TooGenericExceptionCaught")
internal class UnlockMetrics(
    private val profileId: String?,

    /**
     * The locally saved achievements
     */
    private val entries: List<AchievementEntry>,

    /**
     * The client used to talk to the backend
     */
    private val client: GraphQlClient,

    /**
     * Reports internal metrics
     */
    private val reporter: AchievementReporter,

    /**
     * Information for logs, etc
     */
    private val tag: String?
) {

    companion object {
        /**
         * Returns the first entry with an equal id, so when ids repeat, only the earliest
         * duplicate is ever matched.
         */
        private fun List<AchievementEntry>.findEntry(id: String?) =
            firstOrNull { it.achievementId() == id }

        /**
         * Builds one Failure per entry, all sharing the same error, message and debugServer; an
         * empty entries list yields an empty list. The message is stored in the achievementId
         * field.
         */
        private fun errors(
            error: AchievementError,
            entries: List<AchievementEntry>,
            message: String?,
            debugServer: String?
        ): List<AchievementResult> {
            return entries.map {
                AchievementResult.Failure(
                    error = error,
                    achievement = it,
                    achievementId = message,
                    debugServer = debugServer
                )
            }
        }
    }

    /**
     * Runs the request.
     *
     * @return a list of results for the submitted entries.
     * [AchievementResult.Success] - unlock accepted by the server
     * [AchievementResult.Failure] - unlock not accepted
     */
    suspend fun resolve(): List<AchievementResult> {
        // No request is sent without a profile.
        if (profileId == null) {
            return errors(AchievementError.ERROR_USER_PROFILE_NOT_SELECTED, entries, null, null)
        }

        // One input per entry, in entry order, with valueTime taken when the input is built.
        val items = entries.map { entry ->
            MetricsInput(achievementId = entry.achievementId(), valueTime = Achievements.clock.now())
        }

        // success takes either the mapped outcomes or the catch block's failures; the early return
        // inside the try bypasses it.
        val success = try {
            val response = client.send(
                query = MetricsQuery(items = items),
                priority = Priority.NORMAL,
                profileId = profileId,
                tag = tag
            )

            val data = response.data
            // The server request id is attached as debugServer to every result built from a
            // response, including the not-found and archived failures.
            val server = ResponseUtils.requestId(response)
            val outcomes = data?.items

            // Null data, null items and an empty list all fail every entry with ERROR_INTERNAL,
            // unlike the ERROR_UNAVAILABLE used for read receipts.
            if (outcomes.isNullOrEmpty()) {
                return errors(AchievementError.ERROR_INTERNAL, entries, null, server)
            }

            // Any outcome mapped to null is dropped: an unknown type name, a missing error or
            // target, or an id not in entries. Entries without a matching outcome get no result,
            // so two outcomes for three entries give at most two results.
            outcomes.mapNotNull {
                when (it.name) {
                    AchievementUnlocked.type.name -> {
                        val item = it.target
                        entries.findEntry(item?.id)?.let { entry ->
                            if (item == null) {
                                null
                            } else if (entry.achievementId() != item.id) {
                                reporter.report(
                                    AchievementError.ERROR_INTERNAL,
                                    AchievementActionType.achievementUnlock,
                                    0,
                                    item.id,
                                    IllegalStateException("mismatch ${entry.achievementId()} of ${item.id} "),
                                    tag
                                )
                                null
                            } else {
                                // The entry's progressEvents are replaced with the value that
                                // clock.record returns for the server value. The status moves to
                                // UNLOCKED_NOTIFY_USER, and the caller must persist the record.
                                AchievementResult.Success(
                                    record =
                                    entry.copy(
                                        progressEvents = Achievements.clock.record(
                                            eventName = item.value.toString(),
                                            action = AchievementActionType.achievementUnlock,
                                            achievementId = entry.achievementId(),
                                            reporter = reporter
                                        ),
                                        status = AchievementStatus.UNLOCKED_NOTIFY_USER
                                    ),
                                    debugServer = server
                                )
                            }
                        }
                    }

                    // The server message travels in the achievementId field.
                    AchievementNotFound.type.name -> it.error?.let { item ->
                        entries.findEntry(item.id)?.let { entry ->
                            AchievementResult.Failure(
                                error = AchievementError.ERROR_UNKNOWN_ACHIEVEMENT,
                                achievement = entry,
                                achievementId = item.message,
                                debugServer = server
                            )
                        }
                    }

                    // Here the message comes from the error item itself, not from a details field.
                    AchievementArchived.type.name -> it.error?.let { item ->
                        entries.findEntry(item.id)?.let { entry ->
                            AchievementResult.Failure(
                                error = AchievementError.ERROR_ARCHIVED_ACHIEVEMENT,
                                achievement = entry,
                                achievementId = item.message,
                                debugServer = server
                            )
                        }
                    }

                    else ->
                        null
                }
            }
        } catch (failure: ApolloException) {
            // Only ApolloException is caught; other exceptions propagate out of resolve.
            val errorType = when (failure) {
                is ApolloNetworkException -> AchievementError.ERROR_NETWORK
                else -> AchievementError.ERROR_INTERNAL
            }
            // One report covers the whole batch, with the entries' string form as the item.
            reporter.report(
                error = errorType,
                action = AchievementActionType.achievementUnlock,
                type = 0,
                item = entries.toString(),
                thrown = failure,
                appSession = tag
            )

            // Every entry fails with the same error type and carries the exception message, with
            // no server id.
            errors(errorType, entries, failure.message, null)
        }

        return success
    }
}
