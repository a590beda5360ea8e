package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.type.AddItself
import t2.f_2
import t2.g_2

public object AddItselfAdapter : Adapter<AddItself> {
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      AddItself {
    // This is an input type, so any attempt to read it throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddItself,
  ) {
    // An absent base writes no key at all. A Present base is written after its name, serialized
    // through ChangeHostUrlAdapter.
    if (value.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(ChangeHostUrlAdapter,
          false, 1, null))).b(writer, customScalarAdapters, value.base)
    }
  }
}
