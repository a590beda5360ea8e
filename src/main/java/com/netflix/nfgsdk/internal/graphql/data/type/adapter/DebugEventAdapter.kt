package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.DebugEvent
import t2.f_2
import t2.g_2

/**
 * Serializes DebugEvent for requests only. fromJson always throws IllegalStateException.
 */
public object DebugEventAdapter : Adapter<DebugEvent> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): DebugEvent = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DebugEvent,
  ) {
    // base uses EventBaseAdapter. When base is absent, the key is skipped entirely.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(EventBaseAdapter)))
          .b(writer, customScalarAdapters, value.base)
    }
  }
}
