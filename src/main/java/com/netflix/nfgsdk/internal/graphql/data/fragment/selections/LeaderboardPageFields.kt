/*
 * Selects one page of a connection: a non-null pageInfo and a non-null list of non-null edges,
 * each holding a node. Both pageInfo and each node are read through __typename plus a fragment
 * whose selections come from PageInfoSelections or LeaderboardEntrySelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_EntryEdge
import com.netflix.nfgsdk.internal.graphql.data.type.Authenticator as LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.PageInfo

/** Compiled selections for a paged list of leaderboard entries. */
object LeaderboardPageFields {
    /**
     * These private lists follow their dependency order. leaderboardEntryFields must exist before
     * edgeFields, and all of them must exist before pageFields, or they would be read as null
     * during initialization.
     */
    private val pageInfoFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(PageInfoSelections.root).build()
    )

    private val leaderboardEntryFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NGPLeaderboard_Entry", listOf("NGPLeaderboard_Entry"))
            .selections(LeaderboardEntrySelections.root()).build()
    )

    private val edgeFields = listOf(
        CompiledField.Builder("node", LeaderboardEntry.type.notNull())
            .selections(leaderboardEntryFields)
            .build()
    )

    /**
     * The edges type is a non-null list of non-null elements, so neither the list nor any edge may
     * be null, though the list may be empty.
     */
    @JvmStatic
    val pageFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("pageInfo", PageInfo.type.notNull())
            .selections(pageInfoFields)
            .build(),
        CompiledField.Builder("edges", NGPLeaderboard_EntryEdge.metric.notNull().list().notNull())
            .selections(edgeFields)
            .build()
    )
}
