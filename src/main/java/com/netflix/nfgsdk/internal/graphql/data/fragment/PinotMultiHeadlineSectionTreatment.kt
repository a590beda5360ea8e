/*
 * Holds fragment data made of a required id, an optional headline and subHeadline, an optional
 * list of OrientationMetadatum entries and an optional Banner. Each OrientationMetadatum pairs a
 * required orientation with a showGradient flag, and a Banner reaches its nullable url only
 * through an optional Artwork. Every toString lists all fields of its class.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientation as FetchPlayerAutoGenHandlesError
import com.apollographql.apollo.api.Fragment

data class PinotMultiHeadlineSectionTreatment(
  val id: String,
  val headline: String?,
  val subHeadline: String?,
  val orientationMetadata: List<OrientationMetadatum>?,
  val banner: Banner?
) : Fragment.Data {
  override fun toString(): String {
    return "PinotMultiHeadlineSectionTreatment(id=$id, headline=$headline, subHeadline=$subHeadline, orientationMetadata=$orientationMetadata, banner=$banner)"
  }

  data class OrientationMetadatum(
    val orientation: FetchPlayerAutoGenHandlesError,
    val showGradient: Boolean
  ) {
    override fun toString(): String {
      return "OrientationMetadatum(orientation=$orientation, showGradient=$showGradient)"
    }
  }

  data class Banner(
    val artwork: Artwork?
  ) {
    override fun toString(): String {
      return "Banner(artwork=$artwork)"
    }
  }

  data class Artwork(
    val url: String?
  ) {
    override fun toString(): String {
      return "Artwork(url=$url)"
    }
  }
}
