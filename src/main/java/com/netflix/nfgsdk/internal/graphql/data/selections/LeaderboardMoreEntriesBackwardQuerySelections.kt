/*
 * Builds the selection tree for paging a leaderboard backward. ngpLeaderboard is chosen by the
 * "leaderboardName" variable, and under an NGPLeaderboard condition it selects the name plus
 * moreEntries, which takes "before" and "last" variables. Entry contents come from
 * LeaderboardPageFields.pageFields, wrapped in an NGPLeaderboard_EntriesConnection fragment. The
 * lists run innermost first, because object vals initialize in declaration order and each outer
 * list reads the one above it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardPageFields
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardArguments
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_EntriesConnection as NGPLeaderboardEntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as NGPLeaderboardName
import com.netflix.nfgsdk.internal.graphql.data.type.ByteArrayPool as NGPLeaderboardResult
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * GraphQL selections for the `ngpLeaderboard` field.
 */
object LeaderboardMoreEntriesBackwardQuerySelections {

    /**
     * __typename is selected so the parser can check the NGPLeaderboard_EntriesConnection
     * condition before it applies the page fields.
     */
    private val entriesConnectionFragment: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename",
            GraphQLString.type.notNull())
            .build(),

        CompiledFragment.Builder("NGPLeaderboard_EntriesConnection",
            listOf("NGPLeaderboard_EntriesConnection"))
            .selections(LeaderboardPageFields.pageFields)
            .build()
    )

    /**
     * name uses NGPLeaderboardName, which is GraphQLID under an import alias, and it is non-null.
     * moreEntries is nullable, so a missing page parses as null, and its two arguments are bound
     * to the operation variables "before" and "last".
     */
    private val leaderboardFieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("name",
            NGPLeaderboardName.type.notNull())
            .build(),

        CompiledField.Builder("moreEntries",
            NGPLeaderboardEntriesConnection.type)
            .arguments(listOf(
                CompiledArgument.Builder(NGPLeaderboardArguments.beforeArg)
                    .value(CompiledVariable("before"))
                    .build(),
                CompiledArgument.Builder(NGPLeaderboardArguments.lastArg)
                    .value(CompiledVariable("last"))
                    .build()
            ))
            .selections(entriesConnectionFragment)
            .build()
    )

    /**
     * Fields other than __typename are read only when the result's type is NGPLeaderboard.
     */
    private val leaderboardSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename",
            GraphQLString.type.notNull())
            .build(),

        CompiledFragment.Builder("NGPLeaderboard",
            listOf("NGPLeaderboard"))
            .selections(leaderboardFieldSelections)
            .build()
    )

    @JvmStatic
    val ngpLeaderboardSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpLeaderboard",
            NGPLeaderboardResult.type)
            .arguments(listOf(
                CompiledArgument.Builder(Query.firstLeaderboardName())
                    .value(CompiledVariable("leaderboardName"))
                    .build()
            ))
            .selections(leaderboardSelections)
            .build()
    )
}
