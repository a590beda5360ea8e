/*
 * Holds a list section whose optional entities pair a __typename with PinotEntityConnection page
 * data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class PinotListSection(
  val entities: Entities?,
) : Fragment.Data {
  data class Entities(
    val __typename: String,
    val pinotEntityConnection: PinotEntityConnection,
  )
}
