package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SimpleOperation

import t2.f_2
import t2.g_2

object Response : Adapter<SimpleOperation> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SimpleOperation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SimpleOperation
  ) {
    // "base" is written from set() only when Present. fromJson always throws because this input
    // type is never read from a response.
    if (`value`.set() is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(changeHostUrl, false, 1, null))).b(writer, customScalarAdapters,
          `value`.set() as Optional.Present)
    }
  }
}
