/*
 * Holds a boxshot entity treatment fragment as immutable Fragment.Data: an optional entity
 * wrapping a required movie-or-show fragment, and optional contextual artwork whose vertical
 * artwork wraps a required basic image fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class PinotStandardBoxshotEntityTreatment(
  val unifiedEntity: UnifiedEntity?,
  val contextualArtwork: ContextualArtwork?
) : Fragment.Data {
  data class UnifiedEntity(
    val __typename: String,
    val movieOrShowEntity: MovieOrShowEntity
  )

  data class ContextualArtwork(
    val verticalArtwork: VerticalArtwork?
  )

  data class VerticalArtwork(
    val __typename: String,
    val basicImage: BasicImage
  )
}
