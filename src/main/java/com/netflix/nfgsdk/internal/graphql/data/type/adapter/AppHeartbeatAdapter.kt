package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.AppHeartbeat
import t2.f_2
import t2.g_2

/**
 * Serializes AppHeartbeat for requests only. fromJson always throws IllegalStateException.
 */
public object AppHeartbeatAdapter : Adapter<AppHeartbeat> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AppHeartbeat = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppHeartbeat,
  ) {
    // base goes through HeartbeatBaseAdapter, not EventBaseAdapter. An absent base leaves the key
    // out entirely.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(HeartbeatBaseAdapter)))
          .b(writer, customScalarAdapters, value.base)
    }
  }
}
