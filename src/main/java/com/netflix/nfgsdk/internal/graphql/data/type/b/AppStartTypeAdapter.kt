package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.AppStartType
import t2.f_2
import t2.g_2

public object AppStartTypeAdapter : Adapter<AppStartType> {
  /**
   * Reading is rejected: this type only appears as input.
   */
  override public fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AppStartType =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppStartType,
  ) {
    // An absent base leaves no key in the output; the name is written only when a value will
    // follow it.
    if(value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(SectionBaseAdapter))).b(writer, customScalarAdapters, value.base)
    }
  }
}
