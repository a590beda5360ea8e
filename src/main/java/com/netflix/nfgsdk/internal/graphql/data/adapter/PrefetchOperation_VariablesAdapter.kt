package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.PrefetchOperation
import t2.g_2

object PrefetchOperation_VariablesAdapter {
  fun serializeVariables(
    writer: g_2,
    value: PrefetchOperation,
    customScalarAdapters: x_2,
  ) {
    // The single prefetch variable is written with b_2.f, an adapter no other variables adapter
    // here uses.
    writer.name("prefetch")
    b_2.f.toJson(writer, customScalarAdapters, value.prefetch)
  }
}
