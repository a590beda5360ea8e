/*
 * Serializes SectionBaseInput for requests: the single optional base field goes through
 * SectionBaseAdapter as a nested object, and decoding is rejected.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SectionBaseInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object SectionBaseInputAdapter : Adapter<SectionBaseInput> {
  /**
   * Throws on any read, so this adapter can only be used where input values are written.
   */
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionBaseInput =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionBaseInput,
  ) {
    // For base = Present(x) the output is the key base followed by an object holding what
    // SectionBaseAdapter writes for x; Absent adds nothing.
    if(value.base is Optional.Present) {
      writer.name("base")
      SectionBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
