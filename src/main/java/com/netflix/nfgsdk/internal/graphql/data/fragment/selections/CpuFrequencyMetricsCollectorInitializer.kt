/*
 * Builds the selection set for a section object, exposed through fields. It selects common scalar
 * fields, a loggingData object and a sectionTreatment object whose shape depends on its typename.
 * It then adds one fragment per concrete section type, each drawing its selections from another
 * selections object. Object properties initialize top to bottom, so each private list must be
 * declared before the list that uses it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AlertPresented
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.StatEventStarted

object CpuFrequencyMetricsCollectorInitializer {
  /**
   * Selections for loggingData. Both trackId and feature are nullable, so either may be missing
   * without breaking the parse.
   */
  private val trackInfoFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("trackId", GraphQLInt.type).build(),
      CompiledField.Builder("feature", GraphQLString.type).build()
      )

  /**
   * The treatment fragment is chosen by __typename. A standard treatment adds only the id from
   * CpuMetrics. A multi-headline treatment adds the headline and banner fields from
   * CpuFrequencyMetricsCollectorInitializer1. A billboard treatment takes
   * CpuFrequencyMetrics.root. Any other treatment type yields just __typename.
   */
  private val sectionTreatmentFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PinotStandardSectionTreatment",
          listOf("PinotStandardSectionTreatment")).selections(CpuMetrics.fields).build(),
      CompiledFragment.Builder("PinotMultiHeadlineSectionTreatment",
          listOf("PinotMultiHeadlineSectionTreatment"))
      .selections(CpuFrequencyMetricsCollectorInitializer1.fields).build(),
      CompiledFragment.Builder("PinotBillboardSectionTreatment",
          listOf("PinotBillboardSectionTreatment"))
      .selections(CpuFrequencyMetrics.root).build()
      )

  /**
   * id and sectionId are required, while version and displayString may be null. Each section
   * fragment lists one possible type, equal to its own name, so at most one of them matches a
   * given section. That fragment's extra fields come from the section selections object with the
   * matching name.
   */
  private val sectionFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("sectionId", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("version", GraphQLString.type).build(),
      CompiledField.Builder("loggingData", StatEventStarted.loggingDataType.type()).selections(trackInfoFields).build(),
      CompiledField.Builder("displayString", GraphQLString.type).build(),
      CompiledField.Builder("sectionTreatment", AlertPresented.sectionTreatmentType.type())
      .selections(sectionTreatmentFields).build(),
      CompiledFragment.Builder("PinotZeroItemsSection",
          listOf("PinotZeroItemsSection")).selections(ZeroItemsSectionSelections.fields).build(),
      CompiledFragment.Builder("PinotSingleItemSection",
          listOf("PinotSingleItemSection")).selections(SingleItemSectionSelections.fields).build(),
      CompiledFragment.Builder("PinotCarouselSection",
          listOf("PinotCarouselSection")).selections(CarouselSectionSelections.fields).build(),
      CompiledFragment.Builder("PinotGallerySection",
          listOf("PinotGallerySection")).selections(GallerySectionSelections.fields).build(),
      CompiledFragment.Builder("PinotListSection",
          listOf("PinotListSection")).selections(ListSectionSelections.fields).build()
      )

  @JvmStatic
  @get:JvmName("fields")
  val fields: List<CompiledSelection> = sectionFields
}
