/*
 * Builds the Apollo compiled selection tree that a leaderboard query uses to read its response,
 * and exposes its root through the leaderboard getter. The init block assembles the tree from the
 * inside out: first the entries connection, then the leaderboard's own fields, then the
 * NGPLeaderboard type wrapper, and last the root ngpLeaderboard field. Each level is a read-only
 * list built once when the object initializes, and every later read shares it.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardPageFields
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardArguments
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_EntriesConnection as LeaderboardEntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.ByteArrayPool as LeaderboardResult
import com.netflix.nfgsdk.internal.graphql.data.type.Query

object LeaderboardSelections {
    private val entriesSelections: List<CompiledSelection>
    private val leaderboardFieldSelections: List<CompiledSelection>
    private val leaderboardSelections: List<CompiledSelection>
    private val leaderboardList: List<CompiledSelection>

    init {
        // The innermost level selects __typename and an inline fragment. The fragment applies the
        // shared page-field selections from LeaderboardPageFields only when the returned type is
        // NGPLeaderboard_EntriesConnection. This val must be assigned before
        // leaderboardFieldSelections, because that list references it.
        entriesSelections =
                listOf<CompiledSelection>(
                        CompiledField.Builder(
                                "__typename", GraphQLString.type.notNull()
                        )
                                .build(),
                        CompiledFragment.Builder(
                                "NGPLeaderboard_EntriesConnection",
                                listOf("NGPLeaderboard_EntriesConnection")
                        )
                                .selections(LeaderboardPageFields.pageFields)
                                .build()
                )

        // name is a non-null ID. playerCentricEntries takes its max-entries argument from the
        // operation variable maxEntries, not from a fixed value, and reads its sub-fields through
        // entriesSelections.
        leaderboardFieldSelections =
                listOf<CompiledField>(
                        CompiledField.Builder("name", GraphQLID.type.notNull()).build(),
                        CompiledField.Builder(
                                "playerCentricEntries", LeaderboardEntriesConnection.type
                        )
                                .arguments(
                                        listOf(
                                                CompiledArgument
                                                        .Builder(NGPLeaderboardArguments.maxEntriesArg)
                                                        .value(CompiledVariable("maxEntries"))
                                                        .build()
                                        )
                                )
                                .selections(entriesSelections)
                                .build()
                )


        // Wraps the leaderboard fields in a fragment conditioned on NGPLeaderboard. __typename is
        // selected beside it so the response type can be matched against the fragment's condition.
        leaderboardSelections =
                listOf<CompiledSelection>(
                        CompiledField.Builder("__typename", GraphQLString.type.notNull())
                                .build(),
                        CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard"))
                                .selections(leaderboardFieldSelections)
                                .build()
                )

        // This is the root selection: the ngpLeaderboard field, typed by the imported
        // LeaderboardResult alias. Its leaderboard-name argument, from
        // Query.firstLeaderboardName(), is bound to the leaderboardName variable.
        leaderboardList =
                listOf<CompiledSelection>(
                        CompiledField.Builder("ngpLeaderboard", LeaderboardResult.type)
                                .arguments(
                                        listOf(
                                                CompiledArgument
                                                        .Builder(Query.firstLeaderboardName())
                                                        .value(CompiledVariable("leaderboardName"))
                                                        .build()
                                        )
                                )
                                .selections(leaderboardSelections)
                                .build()
                )
    }

    /**
     * Exposed to Java as a static method named leaderboard. It returns the list built in init on
     * every call, without copying it.
     */
    @JvmStatic
    @get:JvmName("leaderboard")
    val leaderboard: List<CompiledSelection>
        get() {
            return leaderboardList
        }
}
