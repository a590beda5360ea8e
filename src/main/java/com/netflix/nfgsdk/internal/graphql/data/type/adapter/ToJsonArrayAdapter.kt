package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.BaseEventInput
import t2.f_2
import t2.g_2

/**
 * Serializes BaseEventInput for requests only. fromJson always throws IllegalStateException.
 */
public object ToJsonArrayAdapter : Adapter<BaseEventInput> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): BaseEventInput = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BaseEventInput,
  ) {
    // When base is not Optional.Present, nothing is written, so the output carries no fields at
    // all.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(EventBaseAdapter)))
          .b(writer, customScalarAdapters, value.base)
    }
  }
}
