/*
 * Fetches one backward page of entries from the previous occurrence of a named leaderboard, as an
 * Apollo Query. The constructor values become the GraphQL variables through
 * LeaderboardVariablesAdapter. The response adapter then parses the JSON into a chain of classes:
 * Data, then PreviousOccurrence, then AsNGPLeaderboard, then MoreEntries, which wraps the shared
 * LeaderboardEntries fragment. rootField describes the same selection tree as compiled fields
 * taken from PreviousOccurrenceBefore.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LeaderboardBeforeQueryWriter as LeaderboardVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.selections.PreviousOccurrenceBefore
import com.apollographql.apollo.api.json.JsonWriter

/**
 * leaderboardName fills the non-null ID! variable. last and before fill the optional Int and
 * String variables, where before is a cursor such as a startCursor from an earlier page's
 * pageInfo.
 */
data class LeaderboardMoreEntriesBackwardPrevOccurrenceQuery(
    val leaderboardName: String,
    val last: Int?,
    val before: String?
) : Query<LeaderboardMoreEntriesBackwardPrevOccurrenceQuery.Data> {
    data class Data(
        val previous: PreviousOccurrence?
    ) : Query.Data {
        companion object {
            const val STABLE = 8
        }
    }

    /**
     * asNGPLeaderboard carries the fields of the `... on NGPLeaderboard` inline fragment, so it is
     * only meaningful when the returned type matches that condition.
     */
    data class PreviousOccurrence(
        val __typename: String,
        val asNGPLeaderboard: AsNGPLeaderboard?
    ) {
        companion object {
            const val STABLE = 8
        }

        /**
         * The labels use the GraphQL field names rather than the Kotlin property names, so logs
         * match the query text.
         */
        override fun toString() =
            "NgpLeaderboard_previousOccurrence(__typename=$__typename, onNGPLeaderboard=$asNGPLeaderboard)"
    }

    data class AsNGPLeaderboard(
        val name: String,
        val moreEntries: MoreEntries?
    ) {
        companion object {
            const val STABLE = 8
        }
    }

    /**
     * fragment holds pageInfo and edges as selected by the leaderboardEntries fragment, which is
     * reused by other leaderboard queries.
     */
    data class MoreEntries(
        val __typename: String,
        val fragment: LeaderboardEntries
    ) {
        companion object {
            const val STABLE = 8
        }

        override fun toString() =
            "MoreEntries(__typename=$__typename, leaderboardEntries=$fragment)"
    }

    companion object {
        /**
         * The text carries every fragment it depends on: leaderboardEntries needs pageInfo and
         * leaderboardEntry, which needs publicUser. Dropping any of them leaves a fragment
         * reference the server cannot resolve.
         */
        fun queryText(): String {
            return "query LeaderboardMoreEntriesBackwardPrevOccurrence(\$leaderboardName: ID!, \$last: Int, \$before: String) { ngpLeaderboard_previousOccurrence(leaderboardName: \$leaderboardName) { __typename ... on NGPLeaderboard { name moreEntries(last: \$last, before: \$before) { __typename ...leaderboardEntries } } } }  fragment pageInfo on PageInfo { hasNextPage hasPreviousPage startCursor endCursor }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }  fragment leaderboardEntry on NGPLeaderboard_Entry { position rank statValueAsInt player { __typename ...publicUser } }  fragment leaderboardEntries on NGPLeaderboard_EntriesConnection { pageInfo { __typename ...pageInfo } edges { node { __typename ...leaderboardEntry } } }"
        }
    }

    /**
     * A fixed identifier that Apollo reports as this operation's id. It must change whenever the
     * query text changes.
     */
    override fun id(): String {
        return "b6a6eecb-2701-4f0d-887a-0623ed189944"
    }

    override fun document(): String {
        return queryText()
    }

    override fun name(): String {
        return "LeaderboardMoreEntriesBackwardPrevOccurrence"
    }

    override fun serializeVariables(inputWriter: JsonWriter, responseWriter: CustomScalarAdapters, flag: Boolean) {
        // The writer receives the whole query object and reads the three constructor values from
        // it.
        LeaderboardVariablesAdapter.write(inputWriter, this, responseWriter)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the field adapter so it reads and writes a JSON object around the fields.
        return LeaderboardMoreEntriesBackwardPrevOccurrenceQuery_ResponseAdapter.previousOccurrence.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.type.Query.type())
            .selections(PreviousOccurrenceBefore.rootFields).build()
    }
}
