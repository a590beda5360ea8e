package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdInput
import t2.f_2
import t2.g_2

public object PlayerIdInputAdapter : Adapter<PlayerIdInput> {
  /**
   * Input objects are only sent, never parsed, so reading one always throws.
   */
  override public fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PlayerIdInput
      = throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlayerIdInput,
  ) {
    // Required field: it is always written, with its name first.
    writer.name("playerId")
    Adapters.a.toJson(writer, customScalarAdapters, value.playerId)
  }
}
