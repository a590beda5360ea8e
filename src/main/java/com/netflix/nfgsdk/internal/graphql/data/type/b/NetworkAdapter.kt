package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Network
import t2.f_2
import t2.g_2

public object NetworkAdapter : Adapter<Network> {
  /**
   * A JSON null makes the !! throw NullPointerException before fromRawValue runs.
   */
  override public fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Network =
      Network.Companion.fromRawValue(reader.nextString()!!)

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Network,
  ) {
    // Writes the raw string form, the same form fromJson reads back.
    writer.value(value.rawValue)
  }
}
