/*
 * Serializes the data-type Sysconf, under the alias SysconfType, writing base and then
 * capabilitiesByButton when each is Present, and throws on reads. The alias keeps the type apart
 * from the Sysconf adapter object in this package, which serializes JourneyNodeInput instead.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Sysconf as SysconfType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// Input-only adapter: writes just the fields that are present, reading is rejected.
object SystemMetricsLoggerDelegate : Adapter<SysconfType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SysconfType {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SysconfType) {
    if (value.base is Optional.Present) {
      writer.name("base")
      TrackedEventAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // capabilitiesByButton goes through ParseError wrapped in obj(), so its fields land in a
      // nested object, and Present(null) writes null.
      ParseError.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
