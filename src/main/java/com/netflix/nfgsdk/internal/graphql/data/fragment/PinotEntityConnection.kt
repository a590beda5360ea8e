/*
 * Holds one page of a paginated entity list: the total count, the edges, and page info that gives
 * the end cursor and whether more pages exist in each direction.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity as UIEntity

data class PinotEntityConnection(
  val totalCount: Int,
  val edges: List<Edge?>?,
  val pageInfo: PageInfo,
) : Fragment.Data {
  /**
   * Each edge has a cursor that is never null and a node that may be null; the edges list itself
   * may also be null.
   */
  data class Edge(
    val cursor: String,
    val node: Node?,
  )

  data class Node(
    val __typename: String,
    val pinotUIEntity: UIEntity,
  )

  data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
  )
}
