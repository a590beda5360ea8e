package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.AddedMultipleContexs

import t2.f_2
import t2.g_2

object RequestQueue : Adapter<AddedMultipleContexs> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AddedMultipleContexs {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddedMultipleContexs
  ) {
    // "base" is checked on set() and capabilitiesBySection on diff(). Getter names do not follow
    // the key order, so match keys to getters by these lines, not by name.
    if (`value`.set() is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(changeHostUrl, false, 1, null))).b(writer, customScalarAdapters,
          `value`.set() as Optional.Present)
    }
    if (`value`.diff() is Optional.Present) {
      writer.name("capabilitiesBySection")
      Adapters.e(Adapters.b(Adapters.d(NoConnectionError, false, 1, null))).b(writer, customScalarAdapters,
          `value`.diff() as Optional.Present)
    }
  }
}
