package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.UpiSuggestHandleMutation as PrefetchOperation

object PrefetchOperation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: PrefetchOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The single prefetch variable is written with BooleanAdapter, an adapter no other variables adapter
    // here uses.
    writer.name("prefetch")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.prefetch)
  }
}
