/*
 * Writes CpuMetrics as input-object fields: "base" through BaseInputAdapter, then
 * "capabilitiesByButton" through ParseError's object adapter. Each field is written only when its
 * Optional is Present, and the order is fixed. Reading is refused.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CpuMetrics

object CpuMetricsAdapter : Adapter<CpuMetrics> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuMetrics {
        // Throws every time because this type appears only as a request input.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuMetrics) {
      // If base is Absent and capabilitiesByButton is Present(x), the output holds only
      // "capabilitiesByButton"; if every field is Absent, no fields are written at all.
      if (value.base() is Optional.Present) {
        writer.name("base")
        BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base() as Optional.Present)
      }
      if (value.capabilitiesByButton() is Optional.Present) {
        writer.name("capabilitiesByButton")
        ParseError.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton() as Optional.Present)
      }
    }
}
