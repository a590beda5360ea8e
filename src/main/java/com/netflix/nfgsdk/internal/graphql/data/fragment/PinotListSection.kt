package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.G_2

/**
 * entities is nullable; when present, its pinotEntityConnection is required.
 */
data class PinotListSection(
  val entities: Entities?,
) : G_2 {
  data class Entities(
    val __typename: String,
    val pinotEntityConnection: PinotEntityConnection,
  )
}
