package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RequestInputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestInputAdapter

public object RequestInputVariablesAdapter {
  public fun writeVariables(
    writer: JsonWriter,
    `value`: RequestInputOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // This has the same shape as InputVariablesAdapter but uses RequestInputAdapter; the name call
    // must still come first.
    writer.name("input")
    RequestInputAdapter.obj().toJson(writer, customScalarAdapters, `value`.input)
  }
}
