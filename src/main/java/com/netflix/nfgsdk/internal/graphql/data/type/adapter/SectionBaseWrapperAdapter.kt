/*
 * Writes a SectionBaseWrapper input's optional base field as a nested SectionBaseAdapter object,
 * or JSON null, or nothing; JSON decoding throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SectionBaseWrapper
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object SectionBaseWrapperAdapter : Adapter<SectionBaseWrapper> {
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionBaseWrapper =
      throw IllegalStateException("Input type used in output position")

  /**
   * Emits no beginObject or endObject itself, so the writer must already be inside an object, as
   * obj() arranges for the nested adapters in this code.
   */
  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionBaseWrapper,
  ) {
    if(value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
