/*
 * Serializes a PerformanceTrace input into request JSON with two optional nested objects, base via
 * ButtonBaseAdapter and capabilitiesByButton via CapabilitiesByButtonAdapter; each is written only
 * when present, and decoding throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PerformanceTrace
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object PerformanceTraceAdapter : Adapter<PerformanceTrace> {
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PerformanceTrace =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PerformanceTrace,
  ) {
    // The two checks are independent and run in this order, so base, when set, always comes before
    // capabilitiesByButton in the output.
    if(value.base is Optional.Present) {
      writer.name("base")
      ButtonBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    // Example: base Absent and capabilitiesByButton Present(null) yields just
    // "capabilitiesByButton": null.
    if(value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      CapabilitiesByButtonAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
