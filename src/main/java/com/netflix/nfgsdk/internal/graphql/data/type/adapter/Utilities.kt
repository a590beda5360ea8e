/*
 * Serializes a ButtonCapabilitiesEvent the same way SystemMetricsCollector and
 * SystemMetricsLoggerDelegate serialize their types: base through TrackedEventAdapter, then
 * capabilitiesByButton through ParseError. Each is written as a nested object and only when
 * Present. Reading throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonCapabilitiesEvent
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// Input-only adapter: writes just the fields that are present, reading is rejected.
object Utilities : Adapter<ButtonCapabilitiesEvent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonCapabilitiesEvent {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ButtonCapabilitiesEvent) {
    // Field order in the output follows these checks, so base comes before capabilitiesByButton
    // whenever both are Present.
    if (value.base is Optional.Present) {
      writer.name("base")
      TrackedEventAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      ParseError.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
