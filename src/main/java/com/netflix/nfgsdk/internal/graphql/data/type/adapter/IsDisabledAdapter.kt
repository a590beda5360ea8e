package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonCapabilitiesInput
import t2.f_2
import t2.g_2

/**
 * Serializes ButtonCapabilitiesInput for requests only. Reading one back always throws
 * IllegalStateException.
 */
public object IsDisabledAdapter : Adapter<ButtonCapabilitiesInput> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ButtonCapabilitiesInput = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ButtonCapabilitiesInput,
  ) {
    // A field that is not Optional.Present gets neither key nor value. The name() call therefore
    // stays inside the check, or a key would be left without a value.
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
  }
}
