/*
 * Writes a CpuMetricsCollector into a JSON object the caller has opened, emitting base and then
 * capabilitiesByButton, each only when its Optional is Present. Reading always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.CpuMetricsCollector

public object CpuMetricsCollectorAdapter : Adapter<CpuMetricsCollector> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CpuMetricsCollector {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CpuMetricsCollector,
  ) {
    // Each field checks for Present first so that present() can unwrap it. Absent fields leave no
    // key, and Present(null) writes null.
    if (value.base is Optional.Present) {
      writer.name("base")
      ChangeHostUrlAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // Here ParseError serves as the adapter for the nested object, wrapped in the same way as
      // the base one.
      ParseError.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
