package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.GuestPlayerIdInput
import t2.f_2
import t2.g_2

public object GuestPlayerIdInputAdapter : Adapter<GuestPlayerIdInput> {
  /**
   * Input-only type: deserializing it always throws IllegalStateException.
   */
  override public fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): GuestPlayerIdInput =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GuestPlayerIdInput,
  ) {
    // guestPlayerId has no Optional wrapper, so it is always written; the name must come before
    // the value.
    writer.name("guestPlayerId")
    Adapters.a.toJson(writer, customScalarAdapters, value.guestPlayerId)
  }
}
