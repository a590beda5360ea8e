/*
 * Writes the CpuFrequencyMetrics input object to JSON, emitting only capabilitiesByButton, which
 * it hands to the ParseError adapter in this package. Reading throws because the type is an input
 * type.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CpuFrequencyMetrics

public object CompositeMetricsCollector : Adapter<CpuFrequencyMetrics> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CpuFrequencyMetrics,
  ) {
    value.capabilitiesByButton.let {
      // The name is written only inside the Present check, so an Absent value leaves the key out
      // of the JSON object entirely instead of sending null.
      if (it is Optional.Present) {
        writer.name("capabilitiesByButton")
        ParseError.obj().nullable().present()
            .toJson(writer, customScalarAdapters, it)
      }
    }
  }
}
