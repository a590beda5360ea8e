package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonConfigInput
import t2.f_2
import t2.g_2

/**
 * Serializes ButtonConfigInput for requests only. Reading always throws IllegalStateException.
 */
public object ReInitAdapter : Adapter<ButtonConfigInput> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ButtonConfigInput = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ButtonConfigInput,
  ) {
    // Each field is checked on its own, so any subset may appear. Absent fields are left out
    // rather than written as null.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(EventBaseAdapter)))
          .b(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      Adapters.e(Adapters.b(Adapters.d(CapabilitiesByButtonAdapter))).b(writer,
          customScalarAdapters, value.capabilitiesByButton)
    }
    // maxTotalButtons follows the same rule: no key unless it is Optional.Present.
    if (value.maxTotalButtons is Optional.Present) {
      writer.name("maxTotalButtons")
      Adapters.e(Adapters.k).b(writer,
          customScalarAdapters, value.maxTotalButtons)
    }
  }
}
