package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.type.CpuMetricsCollector
import t2.f_2
import t2.g_2

public object CpuMetricsCollectorAdapter : Adapter<CpuMetricsCollector> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      CpuMetricsCollector {
    // This is an input type, so deserializing it always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CpuMetricsCollector,
  ) {
    // Each field is written only when Present, with its name first. When both are present, base
    // comes before capabilitiesByButton, and each uses its own adapter: ChangeHostUrlAdapter and
    // ParseError.
    if (value.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(ChangeHostUrlAdapter,
          false, 1, null))).b(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      b_2.e(b_2.b(b_2.d(ParseError,
          false, 1, null))).b(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
