package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonCapabilitiesInput
import t2.f_2
import t2.g_2

// Input-only adapter: writes just the fields that are present, reading is rejected.
object SystemMetricsCollector : Adapter<ButtonCapabilitiesInput> {
  /**
   * Always throws IllegalStateException; this adapter only writes.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ButtonCapabilitiesInput {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ButtonCapabilitiesInput
  ) {
    // The fields are checked independently, so either, both or neither may be written; absent ones
    // produce no key, not null.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(TrackedEventAdapter, false))).toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      // The key text must match the schema field name exactly.
      writer.name("capabilitiesByButton")
      Adapters.e(Adapters.b(Adapters.obj(ParseError, false))).toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
