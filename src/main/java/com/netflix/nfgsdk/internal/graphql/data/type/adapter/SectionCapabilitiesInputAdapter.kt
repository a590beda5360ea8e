/*
 * Serializes a SectionCapabilitiesInput into request JSON from three optional fields: base through
 * SectionBaseAdapter, capabilitiesBySection through CapabilitiesBySectionAdapter, and
 * maxTotalSections as an integer. Each field is written only when its Optional is Present, in a
 * fixed order, and fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SectionCapabilitiesInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object SectionCapabilitiesInputAdapter : Adapter<SectionCapabilitiesInput> {
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionCapabilitiesInput =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionCapabilitiesInput,
  ) {
    if(value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    // Each check stands alone, so any subset of the three fields may appear.
    if(value.capabilitiesBySection is Optional.Present) {
      writer.name("capabilitiesBySection")
      CapabilitiesBySectionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesBySection)
    }
    // Example: with only maxTotalSections = Present(5) set, the output is just "maxTotalSections":
    // 5; Present(null) gives "maxTotalSections": null through NullableIntAdapter.
    if(value.maxTotalSections is Optional.Present) {
      writer.name("maxTotalSections")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxTotalSections)
    }
  }
}
