package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OperationInputAdapter

public object InputOperation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: InputOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // The operation takes one variable, written under the key "input" through
    // OperationInputAdapter.
    writer.name("input")
    OperationInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
