/*
 * Serializes a ButtonCapabilitiesInput as its base and capabilitiesByButton fields, in that order,
 * skips each field that is Absent, and throws if read. base goes through TrackedEventAdapter and
 * capabilitiesByButton through ParseError, both as nested objects. SystemMetricsLoggerDelegate and
 * Utilities use the same pair of adapters for their types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonCapabilitiesInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// Input-only adapter: writes just the fields that are present, reading is rejected.
object SystemMetricsCollector : Adapter<ButtonCapabilitiesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonCapabilitiesInput {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ButtonCapabilitiesInput
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      TrackedEventAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    // The two checks are independent, so either field, both or neither may be written.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      ParseError.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
