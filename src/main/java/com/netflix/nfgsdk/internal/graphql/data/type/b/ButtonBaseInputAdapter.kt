package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonBaseInput
import t2.f_2
import t2.g_2

public object ButtonBaseInputAdapter : Adapter<ButtonBaseInput> {
  /**
   * Reading an input object always throws; this type is only serialized.
   */
  override public fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ButtonBaseInput =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ButtonBaseInput,
  ) {
    // Skipping an absent base keeps the key out of the output instead of sending an explicit null.
    if(value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(ButtonBaseAdapter))).b(writer, customScalarAdapters, value.base)
    }
  }
}
