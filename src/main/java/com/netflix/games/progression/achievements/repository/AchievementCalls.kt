/*
 * Wraps each server round trip in a one-shot class built from the profile, the GraphQL client, the
 * event tracker and a trace id. fetch turns the Achievements response into AchievementEntry rows.
 * submit and sync send a batch and map each per-achievement outcome back to a Result for the same
 * entry. throwIfFailed turns a response without data into an ApolloException, so one catch covers
 * both transport and GraphQL errors. timeOf converts server times to epoch milliseconds.
 */
package com.netflix.games.progression.achievements.repository

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.Status
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementType
import com.netflix.games.progression.achievements.logging.AchievementEventTracker as AchievementStore
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger as MarkAchievementsAsReadMutation
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementMarkAsReadInput
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementUnlockInput
import com.netflix.nfgsdk.internal.graphql.impl.traceId
import com.netflix.nfgsdk.internal.graphql.repository.GraphQLRepository as GraphqlClient
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/*
 * The server calls of [AchievementMetricsRepository]: the profile's achievements (Achievements
 * query), their unlock (unlockAchievements) and the player's notification of it
 * (markAchievementsAsRead). A network failure answers ERROR_NETWORK, any other failure
 * ERROR_INTERNAL; both are reported to the store.
 */

/** Fetches the profile's achievements as the device keeps them. */
internal class FetchAchievementCall(
    private val profileGuid: String,
    private val client: GraphqlClient,
    private val store: AchievementStore,
    private val traceId: String?,
) {
    /**
     * Returns Failure, after reporting it, when the call fails. Otherwise it returns Success with
     * one entry per node, in the server's order.
     */
    suspend fun fetch(): AchievementMetrics.ListResult {
        val response = try {
            client.query(AchievementsQuery(), profileGuid, traceId).also { it.throwIfFailed() }
        } catch (e: ApolloException) {
            val status = e.status()
            store.reportError(status, AchievementActionType.listAchievements, 0, null, e, traceId)
            return AchievementMetrics.ListResult.Failure(status, traceId)
        }
        // data is non-null here, because throwIfFailed throws when it is null.
        val entries = response.data!!.ngpAchievements.map { node ->
            val achievement = node.achievement
            // A node without a definition still yields an entry, with null texts, icons and create
            // time and a sort order of 0.
            val definition = achievement.definition?.achievementDefinition
            val status = achievement.status.achievementStatus
            val unlocked = status.onNGPAchievement_Unlocked
            // For example, an unlocked node with markedReadAt set gives hidden=false, locked=false
            // and notified=true. A locked node sets hidden only from its isHidden flag.
            val state = AchievementState.fromFlags(
                hidden = status.onNGPAchievement_Locked?.isHidden == true,
                locked = unlocked == null,
                notified = unlocked?.markedReadAt != null,
            )
            // Fields the server does not send get fixed values: type ONE_TIME, no stat name,
            // threshold 0 and both retry counts 0.
            AchievementEntry(
                profileGuid, achievement.name, definition?.title, definition?.lockedDescription,
                definition?.unlockedDescription, definition?.lockedIconUrl?.toString(), definition?.unlockedIconUrl?.toString(),
                timeOf(unlocked?.unlockedAt), timeOf(unlocked?.markedReadAt), timeOf(definition?.createdAt),
                AchievementType.ONE_TIME, null, 0L, state, 0, 0, definition?.lockedSortOrder ?: 0,
            )
        }
        // The response's trace id is preferred, falling back to the one passed in.
        return AchievementMetrics.ListResult.Success(entries, response.traceId() ?: traceId)
    }
}

/** Sends the unlock of the profile's achievements; an unlocked one is to be shown to the player. */
internal class SubmitAchievementsCall(
    private val profileGuid: String,
    private val achievements: List<AchievementEntry>,
    private val client: GraphqlClient,
    private val store: AchievementStore,
    private val traceId: String?,
) {
    /**
     * Returns one Result per submitted entry, in input order. When the call fails, every entry
     * fails with the same status.
     */
    suspend fun submit(): List<AchievementMetrics.Result> {
        // The key is a name-based UUID of profile, name and unlockTimestamp, so a retry of an
        // entry with an unchanged timestamp sends the same key.
        val input = achievements.map { AchievementUnlockInput(it.name, idempotentKey(it)) }
        val response = try {
            client.mutate(UnlockAchievementsMutation(input), profileGuid = profileGuid, requestUuid = traceId).also { it.throwIfFailed() }
        } catch (e: ApolloException) {
            return failures(e, AchievementActionType.achievementUnlock)
        }
        val outcomes = response.data!!.ngpAchievement_unlock
        return achievements.map { entry ->
            val outcome = outcomes.firstOrNull { it.nameOf() == entry.name }
            val success = outcome?.onNGPAchievement_UnlockSuccess
            when {
                // Nothing is stored here. The returned copy carries the new state and keeps the
                // old unlockTimestamp if the server's time is missing or unparseable.
                success != null -> AchievementMetrics.Result.Success(
                    entry.copy(state = AchievementState.UNLOCKED_NOTIFY_USER, unlockTimestamp = timeOf(success.unlockedAt) ?: entry.unlockTimestamp),
                    response.traceId() ?: traceId,
                )
                // Failures carry the trace id passed in, while successes prefer the response's.
                outcome?.onNGPAchievement_ArchivedAchievementError != null -> AchievementMetrics.Result.Failure(
                    Status.ERROR_ARCHIVED_ACHIEVEMENT, entry, outcome.onNGPAchievement_ArchivedAchievementError.message, traceId,
                )
                outcome?.onNGPAchievement_UnknownAchievementError != null -> AchievementMetrics.Result.Failure(
                    Status.ERROR_UNKNOWN_ACHIEVEMENT, entry, outcome.onNGPAchievement_UnknownAchievementError.message, traceId,
                )
                else -> AchievementMetrics.Result.Failure(Status.ERROR_INTERNAL, entry, "No outcome for ${entry.name}", traceId)
            }
        }
    }

    /**
     * Returns null when no branch is set, so such an outcome matches no entry.
     */
    private fun UnlockAchievementsMutation.NgpAchievement_unlock.nameOf() = onNGPAchievement_UnlockSuccess?.achievementName
        ?: onNGPAchievement_UnknownAchievementError?.achievementName ?: onNGPAchievement_ArchivedAchievementError?.achievementName

    /**
     * A single error report covers the whole batch and names all its achievements.
     */
    private fun failures(e: ApolloException, action: AchievementActionType): List<AchievementMetrics.Result> {
        val status = e.status()
        store.reportError(status, action, 0, achievements.joinToString { it.name }, e, traceId)
        return achievements.map { AchievementMetrics.Result.Failure(status, it, e.message, traceId) }
    }
}

/** Tells the server that the player was shown the profile's unlocked achievements. */
internal class SyncAchievementsCall(
    private val profileGuid: String,
    private val achievements: List<AchievementEntry>,
    private val client: GraphqlClient,
    private val store: AchievementStore,
    private val traceId: String?,
) {
    /**
     * Mirrors submit, with two differences. A success moves an entry to UNLOCKED_NOTIFIED with the
     * server's read time. A failed call is reported as achievementReadReceipt.
     */
    suspend fun sync(): List<AchievementMetrics.Result> {
        val input = achievements.map { AchievementMarkAsReadInput(it.name, idempotentKey(it)) }
        val response = try {
            client.mutate(MarkAchievementsAsReadMutation(input), profileGuid = profileGuid, requestUuid = traceId).also { it.throwIfFailed() }
        } catch (e: ApolloException) {
            val status = e.status()
            store.reportError(status, AchievementActionType.achievementReadReceipt, 0, achievements.joinToString { it.name }, e, traceId)
            return achievements.map { AchievementMetrics.Result.Failure(status, it, e.message, traceId) }
        }
        val outcomes = response.data!!.ngpAchievement_unlockedMarkAsRead
        return achievements.map { entry ->
            val read = outcomes.firstNotNullOfOrNull { it.onNGPAchievement_MarkAsReadSuccess?.takeIf { s -> s.achievementName == entry.name } }
            if (read != null) {
                AchievementMetrics.Result.Success(
                    entry.copy(state = AchievementState.UNLOCKED_NOTIFIED, notificationTimestamp = timeOf(read.readAt) ?: entry.notificationTimestamp),
                    response.traceId() ?: traceId,
                )
            } else {
                // Without a success, an unknown-achievement error of the same name gives
                // ERROR_UNKNOWN_ACHIEVEMENT with its message. Anything else gives ERROR_INTERNAL
                // with no message.
                val error = outcomes.firstNotNullOfOrNull { it.onNGPAchievement_UnknownAchievementError?.takeIf { e -> e.achievementName == entry.name } }
                AchievementMetrics.Result.Failure(
                    if (error != null) Status.ERROR_UNKNOWN_ACHIEVEMENT else Status.ERROR_INTERNAL, entry, error?.message, traceId,
                )
            }
        }
    }
}

/** The same unlock (or read) of an achievement is sent under the same key, however often it is tried. */
private fun idempotentKey(entry: AchievementEntry): String =
    UUID.nameUUIDFromBytes("${entry.profileGuid}/${entry.name}/${entry.unlockTimestamp}".toByteArray()).toString()

/**
 * The DefaultApolloException thrown by throwIfFailed is not a network exception, so GraphQL errors
 * count as ERROR_INTERNAL.
 */
private fun ApolloException.status(): Status = if (this is ApolloNetworkException) Status.ERROR_NETWORK else Status.ERROR_INTERNAL

/** A response without data is a failure: its exception, or its errors. */
private fun <D : Operation.Data> ApolloResponse<D>.throwIfFailed() {
    // A response's exception is rethrown as is, before data is checked.
    exception?.let { throw it }
    // The message joins the GraphQL error messages with ", ", or is empty when there is no error
    // list.
    if (data == null) throw DefaultApolloException(errors?.joinToString { it.message }.orEmpty())
}

/** A server time: RFC 3339 text in UTC, or milliseconds. */
internal fun timeOf(value: Any?): Long? = when (value) {
    // Numbers are taken unchanged as milliseconds.
    null -> null
    is Number -> value.toLong()
    else -> runCatching {
        // Text that does not fit this pattern, such as one with an offset instead of the literal
        // Z, yields null through runCatching rather than an exception. A new formatter is built on
        // every call.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(value.toString())?.time
    }.getOrNull()
}
