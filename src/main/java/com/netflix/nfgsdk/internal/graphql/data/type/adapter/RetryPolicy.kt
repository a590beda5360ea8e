/*
 * Serializes a DataPerformanceTraceReported input, whose single optional base field is written
 * through CommonEventAdapter; decoding is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.DataPerformanceTraceReported
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// Input-only adapter: writes just the fields that are present, reading is rejected.
object RetryPolicy : Adapter<DataPerformanceTraceReported> {
  /**
   * Throws IllegalStateException on every call, so any response path that reaches this adapter
   * fails.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataPerformanceTraceReported {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DataPerformanceTraceReported,
  ) {
    // An Absent base writes nothing, which leaves the caller's object empty; Present(null) writes
    // "base": null, and a present value is wrapped by obj() as a nested object.
    if (value.base is Optional.Present) {
      writer.name("base")
      CommonEventAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
