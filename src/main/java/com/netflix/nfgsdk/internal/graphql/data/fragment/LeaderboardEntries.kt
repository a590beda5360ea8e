/*
 * Holds a page of leaderboard entries as Apollo Fragment.Data: pageInfo wraps the PageInfo
 * fragment for paging, and each edge's node wraps one LeaderboardEntry with its type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PageInfo as PageInfoFragment

data class LeaderboardEntries(

    val pageInfo: PageInfo,
    val edges: List<Edge>,
) : Fragment.Data {
    data class PageInfo(

        val __typename: String,
        val pageInfo: PageInfoFragment,
    )

    data class Edge(

        val node: Node,
    )

    data class Node(

        val __typename: String,
        val leaderboardEntry: LeaderboardEntry,
    )
}
