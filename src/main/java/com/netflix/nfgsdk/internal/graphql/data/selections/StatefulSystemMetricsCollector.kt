/*
 * Holds the compiled selection tree for a query rooted at ngpLeaderboard_previousOccurrence, which
 * takes the leaderboardName variable and may come back null because its type has no notNull.
 * Inside, an NGPLeaderboard fragment reads the non-null name and topEntries, which the maxEntries
 * variable limits. The entries reuse LeaderboardPageFields.pageFields through a connection
 * fragment. Lists are declared innermost first, and set() returns the root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.ByteArrayPool
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardArguments
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_EntriesConnection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID

object StatefulSystemMetricsCollector {
    /**
     * __typename is selected beside the fragment so the parser can test the object's type against
     * the fragment's type condition before it reads the page fields.
     */
    private val entriesFragmentFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf("NGPLeaderboard_EntriesConnection")).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.LeaderboardPageFields.pageFields).build()
    )

    private val topEntriesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("topEntries", NGPLeaderboard_EntriesConnection.type).arguments(listOf(
            CompiledArgument.Builder(NGPLeaderboardArguments.maxEntriesArg).value(CompiledVariable("maxEntries")).build())).selections(entriesFragmentFields).build()
    )

    private val leaderboardFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard")).selections(topEntriesFields).build()
    )

    private val previousOccurrenceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("ngpLeaderboard_previousOccurrence", ByteArrayPool.type).arguments(listOf(
            CompiledArgument.Builder(Query.secondLeaderboardName()).value(CompiledVariable("leaderboardName")).build())).selections(leaderboardFields).build()
    )

    /** Selections of the operation's root field. */
    @JvmStatic
    fun set(): List<CompiledSelection> {
        return previousOccurrenceFields
    }
}
