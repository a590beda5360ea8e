/*
 * Writes ButtonCapabilitiesInput as request JSON with up to two optional keys, base and
 * capabilitiesByButton. Each key is added only when its Optional is Present, and reading throws
 * because the type is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonCapabilitiesInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object IsDisabledAdapter : Adapter<ButtonCapabilitiesInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonCapabilitiesInput = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ButtonCapabilitiesInput,
  ) {
    // Absent skips "base", Present(null) writes "base": null, and any other value is written by
    // EventBaseAdapter as a nested object.
    if (value.base is Optional.Present) {
      writer.name("base")
      EventBaseAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.base)
    }
    // This check is independent of base, so either key can appear alone. When both are present,
    // base is written first.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      CapabilitiesByButtonAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
