package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.RequestParams
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.IntAdapter
import t2.g_2

object RequestParamsInputAdapter {
  @JvmStatic
  fun write(
    writer: g_2,
    `value`: RequestParams,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // All three names are written on every call. A null locale goes out as an explicit JSON null
    // rather than being left out.
    writer.name("ssoToken")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    writer.name("profileIconSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
    writer.name("locale")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
