package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ProcFileReader
import t2.f_2
import t2.g_2

// Input-only adapter: writes just the fields that are present, reading is rejected.
object SystemMetricsLogger : Adapter<ProcFileReader> {
  /**
   * Always throws IllegalStateException; reading is not supported for this type.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ProcFileReader {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ProcFileReader,
  ) {
    // With base absent this adapter writes nothing, so no null base key is sent.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(CommonEventAdapter, false))).toJson(writer, customScalarAdapters, value.base)
    }
  }
}
