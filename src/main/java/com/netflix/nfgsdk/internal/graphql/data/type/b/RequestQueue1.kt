package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.GameSdkVersion

import t2.f_2
import t2.g_2

object RequestQueue1 : Adapter<GameSdkVersion> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): GameSdkVersion {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameSdkVersion
  ) {
    // This is the only field. When set() is Absent nothing is written and the object has no keys.
    // Reading always fails, as this is an input type.
    if (`value`.set() is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(changeHostUrl, false, 1, null))).b(writer, customScalarAdapters,
          `value`.set() as Optional.Present)
    }
  }
}
