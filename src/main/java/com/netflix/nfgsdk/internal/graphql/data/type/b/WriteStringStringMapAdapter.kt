package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.type.WriteStringStringMap
import t2.f_2
import t2.g_2

public object WriteStringStringMapAdapter : Adapter<WriteStringStringMap> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      WriteStringStringMap {
    // This is an input type, so deserializing it always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WriteStringStringMap,
  ) {
    // Each field is written only when Present, so an absent id or handle leaves no key in the
    // object. When both are present, id is written before handle.
    if (value.id is Optional.Present) {
      writer.name("id")
      b_2.e(b_2.i).b(writer, customScalarAdapters, value.id)
    }
    if (value.handle is Optional.Present) {
      writer.name("handle")
      b_2.e(b_2.i).b(writer, customScalarAdapters, value.handle)
    }
  }
}
