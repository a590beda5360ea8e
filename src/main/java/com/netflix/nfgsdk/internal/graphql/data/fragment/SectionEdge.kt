package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2

data class SectionEdge  (
    val id: String,
    val cursor: String,
    val node: Node?
) : G_2 {

    /**
     * Log output shows the name PinotSectionEdge, not SectionEdge.
     */
    override fun toString(): String = "PinotSectionEdge(id=$id, cursor=$cursor, node=$node)"

    data class Node (
        val __typename: String,
        val pinotSectionData: PinotSectionData?
    )
}
