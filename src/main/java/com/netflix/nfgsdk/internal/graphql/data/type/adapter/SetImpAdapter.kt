package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.HeartbeatEventInput
import t2.f_2
import t2.g_2

/**
 * Serializes HeartbeatEventInput for requests only. fromJson always throws IllegalStateException.
 */
public object SetImpAdapter : Adapter<HeartbeatEventInput> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): HeartbeatEventInput = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HeartbeatEventInput,
  ) {
    // base goes through HeartbeatBaseAdapter. When it is not Optional.Present, no key is written.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(HeartbeatBaseAdapter)))
          .b(writer, customScalarAdapters, value.base)
    }
  }
}
