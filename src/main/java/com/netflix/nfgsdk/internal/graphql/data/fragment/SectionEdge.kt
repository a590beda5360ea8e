/*
 * Holds one edge of a paged section list: its id, its cursor and an optional node that carries the
 * section's typename and optional section data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class SectionEdge  (
    val id: String,
    val cursor: String,
    val node: Node?
) : Fragment.Data {

    override fun toString(): String = "PinotSectionEdge(id=$id, cursor=$cursor, node=$node)"

    data class Node (
        val __typename: String,
        val pinotSectionData: PinotSectionData?
    )
}
