package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.RequestInputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestInputAdapter
import t2.g_2

public object RequestInputVariablesAdapter {
  public fun writeVariables(
    writer: g_2,
    `value`: RequestInputOperation,
    customScalarAdapters: x_2,
  ) {
    // This has the same shape as InputVariablesAdapter but uses RequestInputAdapter; the name call
    // must still come first.
    writer.name("input")
    b_2.d(RequestInputAdapter, false, 1, null).toJson(writer, customScalarAdapters, `value`.input)
  }
}
