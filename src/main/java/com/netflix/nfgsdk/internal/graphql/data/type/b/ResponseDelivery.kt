package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.Closed

import t2.f_2
import t2.g_2

object ResponseDelivery : Adapter<Closed> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Closed {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Closed
  ) {
    // A single optional key. An Absent set() leaves the written object empty rather than holding a
    // null "base".
    if (`value`.set() is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(changeHostUrl, false, 1, null))).b(writer, customScalarAdapters,
          `value`.set() as Optional.Present)
    }
  }
}
