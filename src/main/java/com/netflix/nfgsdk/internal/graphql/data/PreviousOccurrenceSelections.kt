/*
 * Builds the Apollo compiled selection tree for reading a leaderboard's previous occurrence, and
 * exposes its root through the previousOccurrence getter. The tree has the same shape as the one
 * in LeaderboardSelections: entries connection, leaderboard fields, the NGPLeaderboard wrapper,
 * then the root field. The root field and its argument definition differ:
 * ngpLeaderboard_previousOccurrence with Query.secondLeaderboardName(). init builds the levels
 * innermost first, because each val refers to the one assigned before it.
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

object PreviousOccurrenceSelections {
    private val entriesConnectionSelections: List<CompiledSelection>
    private val leaderboardFieldSelections: List<CompiledSelection>
    private val leaderboardSelections: List<CompiledSelection>
    private val previousOccurrenceList: List<CompiledSelection>

    init {
        // Selects __typename plus a fragment that applies the page fields from
        // LeaderboardPageFields only when the response object is an
        // NGPLeaderboard_EntriesConnection. It is assigned first because the playerCentricEntries
        // field below nests it.
        entriesConnectionSelections =
                listOf<CompiledSelection>(
                        CompiledField.Builder("__typename", GraphQLString.type.notNull())
                                .build(),
                        CompiledFragment.Builder(
                                "NGPLeaderboard_EntriesConnection",
                                listOf("NGPLeaderboard_EntriesConnection")
                        )
                                .selections(LeaderboardPageFields.pageFields)
                                .build()
                )

        // The leaderboard's non-null ID name, plus playerCentricEntries. That field's max-entries
        // argument is read from the maxEntries variable, and its sub-selection is the connection
        // list above.
        leaderboardFieldSelections =
                listOf<CompiledField>(
                        CompiledField.Builder(
                                "name", GraphQLID.type.notNull()
                        )
                                .build(),
                        CompiledField
                                .Builder(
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
                                .selections(entriesConnectionSelections)
                                .build()
                )

        // __typename sits next to a fragment on NGPLeaderboard, so the leaderboard fields are read
        // only when the returned type matches that condition.
        leaderboardSelections =
                listOf<CompiledSelection>(
                        CompiledField.Builder("__typename", GraphQLString.type.notNull())
                                .build(),
                        CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard"))
                                .selections(leaderboardFieldSelections)
                                .build()
                )

        // The root field ngpLeaderboard_previousOccurrence, typed by the LeaderboardResult alias.
        // Its argument comes from Query.secondLeaderboardName() and takes its value from the
        // leaderboardName variable.
        previousOccurrenceList =
                listOf<CompiledSelection>(
                        CompiledField.Builder("ngpLeaderboard_previousOccurrence", LeaderboardResult.type)
                                .arguments(
                                        listOf(
                                                CompiledArgument
                                                        .Builder(Query.secondLeaderboardName())
                                                        .value(CompiledVariable("leaderboardName"))
                                                        .build()
                                        )
                                )
                                .selections(leaderboardSelections)
                                .build()
                )
    }

    /**
     * Exposed to Java as a static method named previousOccurrence. Every call returns the same
     * list instance that init built.
     */
    @JvmStatic
    @get:JvmName("previousOccurrence")
    val previousOccurrence: List<CompiledSelection>
        get() {
            return previousOccurrenceList
        }
}
