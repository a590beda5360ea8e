package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OperationInputAdapter
import t2.g_2

public object InputOperation_VariablesAdapter {
  public fun serializeVariables(
    writer: g_2,
    `value`: InputOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // The operation takes one variable, written under the key "input" through
    // OperationInputAdapter.
    writer.name("input")
    b_2.d(OperationInputAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.input)
  }
}
