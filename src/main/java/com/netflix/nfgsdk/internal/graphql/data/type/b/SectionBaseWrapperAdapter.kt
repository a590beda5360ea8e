package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SectionBaseWrapper
import t2.f_2
import t2.g_2

public object SectionBaseWrapperAdapter : Adapter<SectionBaseWrapper> {
  /**
   * Never deserialized; reading throws because this type is input-only.
   */
  override public fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SectionBaseWrapper =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionBaseWrapper,
  ) {
    // An absent base produces no key at all; only a Present value reaches the adapter chain.
    if(value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(SectionBaseAdapter))).b(writer, customScalarAdapters, value.base)
    }
  }
}
