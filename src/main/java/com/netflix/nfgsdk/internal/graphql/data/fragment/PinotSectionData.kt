/*
 * Holds a parsed Apollo GraphQL section fragment as immutable data classes that implement
 * Fragment.Data, carrying ids, optional logging and display fields, and one nullable field for
 * each section-variant fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment.Data
import com.apollographql.apollo.api.Fragment

data class PinotSectionData(
  val __typename: String,
  val id: String,
  val sectionId: String,
  val version: String?,
  val loggingData: LoggingData?,
  val displayString: String?,
  val sectionTreatment: SectionTreatment?,
  val pinotZeroItemsSection: PinotZeroItemsSection?,
  val pinotSingleItemSection: PinotSingleItemSection?,
  val pinotCarouselSection: PinotCarouselSection?,
  val pinotGallerySection: PinotGallerySection?,
  val pinotListSection: PinotListSection?
) : Fragment.Data {
  data class LoggingData(
    val trackId: Int?,
    val feature: String?
  )

  /**
   * Here __typename is the GraphQL type name, and each treatment variant has its own nullable
   * field, so readers must check which ones are non-null.
   */
  data class SectionTreatment(
    val __typename: String,
    val pinotStandardSectionTreatment: PinotStandardSectionTreatment?,
    val pinotMultiHeadlineSectionTreatment: PinotMultiHeadlineSectionTreatment?,
    val pinotBillboardSectionTreatment: PinotBillboardSectionTreatment?
  )
}
