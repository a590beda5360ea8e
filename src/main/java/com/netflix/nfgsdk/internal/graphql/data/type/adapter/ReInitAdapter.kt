/*
 * Serializes ButtonConfigInput for requests by writing up to three optional keys in the fixed
 * order base, capabilitiesByButton, maxTotalButtons. Each key is written only when its Optional is
 * Present, and decoding throws IllegalStateException because the type is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonConfigInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ReInitAdapter : Adapter<ButtonConfigInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonConfigInput = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ButtonConfigInput,
  ) {
    // The three checks are independent, so any subset of the keys may appear in the output.
    if (value.base is Optional.Present) {
      writer.name("base")
      EventBaseAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      CapabilitiesByButtonAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.capabilitiesByButton)
    }
    if (value.maxTotalButtons is Optional.Present) {
      writer.name("maxTotalButtons")
      // An integer needs no obj() wrapper, and NullableIntAdapter already accepts null, so
      // present() is the only wrapper. Present(5) writes "maxTotalButtons": 5, Present(null)
      // writes null, and Absent writes nothing.
      NullableIntAdapter.present().toJson(writer,
          customScalarAdapters, value.maxTotalButtons)
    }
  }
}
