/*
 * Writes CpuMetricsCollectorInitializer as input-object fields. "base" is emitted first through
 * BaseInputAdapter and "capabilitiesByButton" second through ParseError's object adapter, and each
 * only when its Optional is Present. Parsing from JSON is refused.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CpuMetricsCollectorInitializer

object CpuMetricsCollectorInitializerAdapter : Adapter<CpuMetricsCollectorInitializer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuMetricsCollectorInitializer {
        // This type is only serialized into requests, so reading it always fails.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuMetricsCollectorInitializer) {
      if (value.base() is Optional.Present) {
        writer.name("base")
        BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base() as Optional.Present)
      }
      if (value.capabilitiesByButton() is Optional.Present) {
        writer.name("capabilitiesByButton")
        // The cast holds because of the check above; present() unwraps the Optional and nullable()
        // lets a null inside become a JSON null.
        ParseError.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton() as Optional.Present)
      }
    }
}
