package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SectionCapabilitiesInput
import t2.f_2
import t2.g_2

public object SectionCapabilitiesInputAdapter : Adapter<SectionCapabilitiesInput> {
  /**
   * Input-only type; fromJson always throws.
   */
  override public fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SectionCapabilitiesInput =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionCapabilitiesInput,
  ) {
    // The three fields are independent Optionals; each is written only if Present, in the fixed
    // order base, capabilitiesBySection, maxTotalSections.
    if(value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(SectionBaseAdapter))).b(writer, customScalarAdapters, value.base)
    }
    if(value.capabilitiesBySection is Optional.Present) {
      writer.name("capabilitiesBySection")
      Adapters.e(Adapters.b(Adapters.d(CapabilitiesBySectionAdapter))).b(writer, customScalarAdapters, value.capabilitiesBySection)
    }
    // An absent maxTotalSections leaves the key out rather than sending null or zero.
    if(value.maxTotalSections is Optional.Present) {
      writer.name("maxTotalSections")
      Adapters.e(Adapters.k).b(writer, customScalarAdapters, value.maxTotalSections)
    }
  }
}
