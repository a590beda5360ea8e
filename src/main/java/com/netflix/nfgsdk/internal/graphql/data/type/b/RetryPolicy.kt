package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.DataPerformanceTraceReported
import t2.f_2
import t2.g_2

// Input-only adapter: writes just the fields that are present, reading is rejected.
object RetryPolicy : Adapter<DataPerformanceTraceReported> {
  /**
   * Always throws IllegalStateException; decoding this type is not supported.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): DataPerformanceTraceReported {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: DataPerformanceTraceReported,
  ) {
    // When base is absent this adapter contributes no fields, rather than writing a null base. The
    // key text must match the schema field name.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(CommonEventAdapter, false))).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
