/*
 * Runs each leaderboard query for the current user and turns its typed answer into a
 * PageRequestResult, EntryRequestResult or InfoRequestResult. A request class builds its query,
 * sends it through UserAgent.send, picks out the leaderboard's __typename and payload, and hands
 * them to page, entryResult or info, which derive a LeaderboardStatus through
 * LeaderboardErrorMapper. A response exception, or an answer with no data, is thrown rather than
 * mapped, and the response's trace id travels on as each result's message.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.impl.leaderboards.EntryData
import com.netflix.games.impl.leaderboards.InfoData
import com.netflix.games.impl.leaderboards.LeaderboardStatus
import com.netflix.games.impl.leaderboards.PageData
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardSurroundingEntriesPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardSurroundingEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntries
import com.netflix.nfgsdk.internal.graphql.impl.traceId

/*
 * The leaderboard requests that LeaderboardFetcher runs: each sends its leaderboard operation, of the
 * current occurrence (Current*) or of the one before, and maps the answer. The leaderboard itself
 * answers by its typename: a leaderboard, or an error (unknown leaderboard, unknown version, no
 * previous occurrence); an entry, or no entry of the player. A failed request throws.
 */

internal class PageRequestResult(val entries: PageData?, val status: LeaderboardStatus, val message: String?)

/**
 * As in every result here, entry is non-null only with status OK, and message carries the
 * response's trace id.
 */
internal class EntryRequestResult(val entry: EntryData?, val status: LeaderboardStatus, val message: String?)

/**
 * info is non-null only with OK; a missing name turns an NGPLeaderboard answer into ERROR_UNKNOWN.
 */
internal class InfoRequestResult(val info: InfoData?, val status: LeaderboardStatus, val message: String?)

/**
 * Turns failures into LeaderboardStatus; a null or unlisted typename gives ERROR_UNKNOWN, never
 * OK.
 */
internal object LeaderboardErrorMapper {
    /**
     * Only ApolloNetworkException counts as a network error; anything else, including the
     * IllegalStateException that send throws for missing data, becomes ERROR_INTERNAL.
     */
    fun statusOf(e: Throwable): LeaderboardStatus =
        if (e is ApolloNetworkException) LeaderboardStatus.ERROR_NETWORK else LeaderboardStatus.ERROR_INTERNAL

    /** The status of a leaderboard answered with [typename]; OK when it is the leaderboard. */
    fun statusOf(typename: String?): LeaderboardStatus = when (typename) {
        "NGPLeaderboard" -> LeaderboardStatus.OK
        "NGPLeaderboard_NotFoundError" -> LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
        "NGPLeaderboard_VersionNotFoundError" -> LeaderboardStatus.ERROR_VERSION_NOT_FOUND
        "NGPLeaderboard_NonRecurringError" -> LeaderboardStatus.ERROR_LEADERBOARD_NON_RECURRING
        "NGPLeaderboard_EntryNotFoundError" -> LeaderboardStatus.ERROR_ENTRY_NOT_FOUND
        else -> LeaderboardStatus.ERROR_UNKNOWN
    }
}

/** Sends [query] for the user; the answer's data, its trace id, and a failure as an exception. */
private suspend fun <D : Query.Data> UserAgent.send(query: Query<D>): Pair<D, String?> {
    // Every query carries the current profile GUID; the request id is left at the repository's
    // default.
    val response: ApolloResponse<D> = graphQLRepository.query(query, currentProfileGuid)
    // A response exception is rethrown, so a transport failure reaches the caller as a throw,
    // never as a result.
    response.exception?.let { throw it }
    // Without data the GraphQL error messages are joined into the IllegalStateException, or "No
    // data" when there are none; data that comes with errors is returned and the errors are not
    // looked at.
    return (response.data ?: throw IllegalStateException(response.errors?.joinToString { it.message } ?: "No data")) to response.traceId()
}

/** Sends [query] and maps the page of the leaderboard that [read] finds in its answer (its typename and entries). */
private suspend fun <D : Query.Data> UserAgent.page(query: Query<D>, read: (D) -> Pair<String?, LeaderboardEntries?>): PageRequestResult {
    // read gets the non-null data and returns the leaderboard's typename with its entries, either
    // of which may be null.
    val (data, trace) = send(query)
    val (typename, entries) = read(data)
    return page(typename, entries, trace)
}

/**
 * An NGPLeaderboard typename with null entries is reported as ERROR_UNKNOWN, since OK must come
 * with a page; any error status passes through unchanged with no page.
 */
private fun page(typename: String?, entries: LeaderboardEntries?, message: String?): PageRequestResult {
    val status = LeaderboardErrorMapper.statusOf(typename)
    if (status != LeaderboardStatus.OK || entries == null) {
        return PageRequestResult(null, if (status == LeaderboardStatus.OK) LeaderboardStatus.ERROR_UNKNOWN else status, message)
    }
    val info = entries.pageInfo.pageInfo
    // A cursor is kept only when there is a page beyond it: startCursor if hasPreviousPage,
    // endCursor if hasNextPage. E.g. a first page with hasPreviousPage false and hasNextPage true
    // gets a null backward cursor and endCursor forward.
    return PageRequestResult(
        PageData(
            info.startCursor.takeIf { info.hasPreviousPage }, info.endCursor.takeIf { info.hasNextPage },
            info.hasNextPage, info.hasPreviousPage, entries.edges.map { entryOf(it.node.leaderboardEntry) },
        ),
        LeaderboardStatus.OK, message,
    )
}

/**
 * Copies position and rank, widens statValueAsInt to Long, and takes the handle only when the
 * player has a public identity with one, else null.
 */
private fun entryOf(entry: LeaderboardEntry): EntryData {
    val player = entry.player.playerInfo
    return EntryData(entry.position, entry.rank, entry.statValueAsInt.toLong(), player.id, player.publicIdentity?.handle?.fullHandle)
}

/**
 * A leaderboard error wins; only an OK leaderboard lets the entry typename count, and any entry
 * typename but NGPLeaderboard_Entry maps through statusOf. E.g. NGPLeaderboard with
 * NGPLeaderboard_EntryNotFoundError gives ERROR_ENTRY_NOT_FOUND, a null entry typename gives
 * ERROR_UNKNOWN, and NGPLeaderboard_Entry leaves status null so the entry is mapped.
 */
private fun entryResult(typename: String?, entryTypename: String?, entry: LeaderboardEntry?, message: String?): EntryRequestResult {
    val status = LeaderboardErrorMapper.statusOf(typename).takeUnless { it == LeaderboardStatus.OK }
        ?: LeaderboardErrorMapper.statusOf(entryTypename).takeUnless { entryTypename == "NGPLeaderboard_Entry" }
    // Even with no error status, a null entry fails as ERROR_UNKNOWN.
    return if (status != null || entry == null) {
        EntryRequestResult(null, status ?: LeaderboardStatus.ERROR_UNKNOWN, message)
    } else {
        EntryRequestResult(entryOf(entry), LeaderboardStatus.OK, message)
    }
}

/**
 * A missing count becomes 0, and each recurring date is passed on through toString, null when
 * recurringState or that date is null.
 */
private fun info(typename: String?, name: String?, count: Int?, recurring: RecurringStateEntries?, message: String?): InfoRequestResult {
    val status = LeaderboardErrorMapper.statusOf(typename)
    return if (status != LeaderboardStatus.OK || name == null) {
        InfoRequestResult(null, if (status == LeaderboardStatus.OK) LeaderboardStatus.ERROR_UNKNOWN else status, message)
    } else {
        InfoRequestResult(InfoData(name, count ?: 0, recurring?.nextStartDate?.toString(), recurring?.startDate?.toString()), status, message)
    }
}

/**
 * The lambda reads the entries through onNGPLeaderboard, which is null for an error typename, so
 * page then gets null entries along with that typename's status.
 */
internal class CurrentTopEntriesRequest(
    private val requestId: String, private val leaderboardId: String, private val count: Int, private val userAgent: UserAgent,
) {
    suspend fun execute() = userAgent.page(LeaderboardTopEntriesQuery(leaderboardId, count)) {
        it.ngpLeaderboard?.__typename to it.ngpLeaderboard?.onNGPLeaderboard?.topEntries?.leaderboardEntries
    }
}

internal class TopEntriesRequest(
    private val requestId: String, private val leaderboardId: String, private val count: Int, private val userAgent: UserAgent,
) {
    /**
     * The previous-occurrence query names its fields differently (leaderboard, entries,
     * leaderboardEntriesFragment), so only the lambda differs from CurrentTopEntriesRequest.
     */
    suspend fun execute() = userAgent.page(LeaderboardTopEntriesPrevOccurrenceQuery(leaderboardId, count)) {
        it.leaderboard?.__typename to it.leaderboard?.entries?.topEntries?.leaderboardEntriesFragment
    }
}

internal class CurrentMoreEntriesRequest(
    private val requestId: String, private val leaderboardId: String, private val cursor: String, private val count: Int,
    private val direction: FetchDirection, private val userAgent: UserAgent,
) {
    /**
     * Any direction other than AFTER takes the backward query; the cursor is passed through
     * unchanged.
     */
    suspend fun execute() = if (direction == FetchDirection.AFTER) {
        userAgent.page(LeaderboardMoreEntriesForwardQuery(leaderboardId, count, cursor)) {
            it.ngpLeaderboard?.__typename to it.ngpLeaderboard?.onNGPLeaderboard?.moreEntries?.leaderboardEntries
        }
    } else {
        userAgent.page(LeaderboardMoreEntriesBackwardQuery(leaderboardId, count, cursor)) {
            it.ngpLeaderboard?.__typename to it.ngpLeaderboard?.onNGPLeaderboard?.moreEntries?.leaderboardEntries
        }
    }
}

internal class MoreEntriesRequest(
    private val requestId: String, private val leaderboardId: String, private val cursor: String, private val count: Int,
    private val direction: FetchDirection, private val userAgent: UserAgent,
) {
    /**
     * Same split by direction as CurrentMoreEntriesRequest; each previous-occurrence query names
     * its leaderboard and fragment fields differently, hence two unlike lambdas.
     */
    suspend fun execute() = if (direction == FetchDirection.AFTER) {
        userAgent.page(LeaderboardMoreEntriesForwardPrevOccurrenceQuery(leaderboardId, count, cursor)) {
            it.ngpLeaderboard_previousOccurrence?.__typename to it.ngpLeaderboard_previousOccurrence?.onNGPLeaderboard?.moreEntries?.moreEntriesFragment
        }
    } else {
        userAgent.page(LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(leaderboardId, count, cursor)) {
            it.previous?.__typename to it.previous?.asNGPLeaderboard?.moreEntries?.fragment
        }
    }
}

internal class CurrentAroundUserRequest(
    private val requestId: String, private val leaderboardId: String, private val count: Int, private val userAgent: UserAgent,
) {
    /**
     * No cursor here: the page comes from playerCentricEntries, read the same way as the top
     * entries.
     */
    suspend fun execute() = userAgent.page(LeaderboardSurroundingEntriesQuery(leaderboardId, count)) {
        it.ngpLeaderboard?.__typename to it.ngpLeaderboard?.onNGPLeaderboard?.playerCentricEntries?.leaderboardEntries
    }
}

internal class AroundUserRequest(
    private val requestId: String, private val leaderboardId: String, private val count: Int, private val userAgent: UserAgent,
) {
    /**
     * Previous-occurrence form of CurrentAroundUserRequest, reading the same fields under
     * ngpLeaderboard_previousOccurrence.
     */
    suspend fun execute() = userAgent.page(LeaderboardSurroundingEntriesPrevOccurrenceQuery(leaderboardId, count)) {
        it.ngpLeaderboard_previousOccurrence?.__typename to it.ngpLeaderboard_previousOccurrence?.onNGPLeaderboard?.playerCentricEntries?.leaderboardEntries
    }
}

internal class CurrentUserEntryRequest(private val requestId: String, private val leaderboardId: String, private val userAgent: UserAgent) {
    suspend fun execute(): EntryRequestResult {
        // Both typenames matter: the leaderboard's for leaderboard errors, and
        // currentPlayerEntry's for a player without an entry.
        val (data, trace) = userAgent.send(LeaderboardCurrentPlayerEntryQuery(leaderboardId))
        val entry = data.ngpLeaderboard?.onNgpLeaderboard?.currentPlayerEntry
        return entryResult(data.ngpLeaderboard?.__typename, entry?.__typename, entry?.leaderboardEntry, trace)
    }
}

internal class UserEntryRequest(private val requestId: String, private val leaderboardId: String, private val userAgent: UserAgent) {
    suspend fun execute(): EntryRequestResult {
        val (data, trace) = userAgent.send(LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(leaderboardId))
        // An answer typed NGPLeaderboard_NonRecurringError comes back from entryResult as
        // ERROR_LEADERBOARD_NON_RECURRING with no entry.
        val entry = data.ngpLeaderboardPreviousOccurrence?.onNGPLeaderboard?.currentPlayerEntry
        return entryResult(data.ngpLeaderboardPreviousOccurrence?.__typename, entry?.__typename, entry?.leaderboardEntry, trace)
    }
}

internal class CurrentInfoRequest(private val requestId: String, private val leaderboardId: String, private val userAgent: UserAgent) {
    suspend fun execute(): InfoRequestResult {
        val (data, trace) = userAgent.send(LeaderboardInfoQuery(leaderboardId))
        // leaderboard is null for an error typename, so name, count and dates all reach info as
        // null and the mapped error status is returned.
        val leaderboard = data.ngpLeaderboard?.onNGPLeaderboard
        return info(data.ngpLeaderboard?.__typename, leaderboard?.name, leaderboard?.totalPlayerEntries,
            leaderboard?.recurringState?.recurringStateEntries, trace)
    }
}

internal class InfoRequest(private val requestId: String, private val leaderboardId: String, private val userAgent: UserAgent) {
    suspend fun execute(): InfoRequestResult {
        // Same mapping for the previous occurrence; e.g. NGPLeaderboard_VersionNotFoundError
        // returns ERROR_VERSION_NOT_FOUND with no info.
        val (data, trace) = userAgent.send(LeaderboardInfoPrevOccurrenceQuery(leaderboardId))
        val leaderboard = data.ngpLeaderboard_previousOccurrence?.onNGPLeaderboard
        return info(data.ngpLeaderboard_previousOccurrence?.__typename, leaderboard?.name, leaderboard?.totalPlayerEntries,
            leaderboard?.recurringState?.recurringStateEntries, trace)
    }
}
