package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Platform
import t2.f_2
import t2.g_2

public object PlatformAdapter : Adapter<Platform> {
  override public fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Platform =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Platform,
  ) {
    // An absent base is left out of the JSON entirely rather than written as null, so the name is
    // emitted only when a value follows.
    if(value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(ButtonBaseAdapter))).b(writer, customScalarAdapters, value.base)
    }
  }
}
