package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardEntriesFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardEntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardName
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardResult
import com.netflix.nfgsdk.internal.graphql.data.type.Query

/**
 * GraphQL selections for the `ngpLeaderboard` field.
 */
object LeaderboardSelections {

    private val entriesConnectionFragment: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename",
            GraphQLString.type.notNull())
            .build(),

        CompiledFragment.Builder("NGPLeaderboard_EntriesConnection",
            listOf("NGPLeaderboard_EntriesConnection"))
            .selections(LeaderboardEntriesFragmentSelections.selections)
            .build()
    )

    private val leaderboardFieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("name",
            NGPLeaderboardName.type.notNull())
            .build(),

        CompiledField.Builder("moreEntries",
            NGPLeaderboardEntriesConnection.type)
            .arguments(listOf(
                CompiledArgument.Builder(NGPLeaderboard.moreEntriesBefore)
                    .value(CompiledVariable("before"))
                    .build(),
                CompiledArgument.Builder(NGPLeaderboard.moreEntriesLast)
                    .value(CompiledVariable("last"))
                    .build()
            ))
            .selections(entriesConnectionFragment)
            .build()
    )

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
                CompiledArgument.Builder(Query.ngpLeaderboardLeaderboardName)
                    .value(CompiledVariable("leaderboardName"))
                    .build()
            ))
            .selections(leaderboardSelections)
            .build()
    )
}
