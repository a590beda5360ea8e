/*
 * Serializes the data-type ProcFileReader by writing its base field, nested as an object through
 * CommonEventAdapter, and throws on reads. Here ProcFileReader means the imported type, not the
 * same-named adapter object in this package, because an explicit import outranks a declaration in
 * the current package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ProcFileReader
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// Input-only adapter: writes just the fields that are present, reading is rejected.
object SystemMetricsLogger : Adapter<ProcFileReader> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProcFileReader {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProcFileReader,
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      CommonEventAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
