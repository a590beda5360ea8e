package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.type.MobileConnection
import t2.f_2
import t2.g_2

public object MobileConnectionAdapter : Adapter<MobileConnection> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      MobileConnection {
    // This is an input type, so reading it from a response always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MobileConnection,
  ) {
    // Only a Present base is written, serialized through OnStartedAdapter after its name. An
    // absent base produces no key.
    if (value.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(OnStartedAdapter, false, 1, null))).b(writer, customScalarAdapters, value.base)
    }
  }
}
