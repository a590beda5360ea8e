package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PerformanceTrace
import t2.f_2
import t2.g_2

public object PerformanceTraceAdapter : Adapter<PerformanceTrace> {
  /**
   * Input-only; reading always throws.
   */
  override public fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PerformanceTrace =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PerformanceTrace,
  ) {
    // Each Optional field is checked on its own, so either key may appear without the other;
    // present ones are written base first.
    if(value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(ButtonBaseAdapter))).b(writer, customScalarAdapters, value.base)
    }
    // capabilitiesByButton is omitted when absent, never sent as null.
    if(value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      Adapters.e(Adapters.b(Adapters.d(CapabilitiesByButtonAdapter))).b(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
