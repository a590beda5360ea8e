package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.HandleOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.HandleInput_InputAdapter
import t2.g_2

object HandleOperation_VariablesAdapter {
  fun serializeVariables(
    writer: g_2,
    value: HandleOperation,
    customScalarAdapters: x_2,
  ) {
    // The handle variable holds an input object, written through HandleInput_InputAdapter wrapped
    // by b_2.d.
    writer.name("handle")
    b_2.d(HandleInput_InputAdapter).toJson(writer, customScalarAdapters, value.handle)
  }
}
