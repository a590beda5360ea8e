package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SectionBaseInput
import t2.f_2
import t2.g_2

public object SectionBaseInputAdapter : Adapter<SectionBaseInput> {
  /**
   * Only ever serialized; parsing always throws.
   */
  override public fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SectionBaseInput =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionBaseInput,
  ) {
    // The name and value are written together only when base is present; writing the name alone
    // would leave the JSON object malformed.
    if(value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(SectionBaseAdapter))).b(writer, customScalarAdapters, value.base)
    }
  }
}
