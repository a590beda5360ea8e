package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.TokenScopeOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.TokenScope_ResponseAdapter
import t2.g_2

object TokenScopeOperation_VariablesAdapter {
  fun serializeVariables(
    writer: g_2,
    value: TokenScopeOperation,
    customScalarAdapters: x_2,
  ) {
    // tokenScope is written by TokenScope_ResponseAdapter directly, with no b_2 wrapper around it.
    writer.name("tokenScope")
    TokenScope_ResponseAdapter.toJson(writer, customScalarAdapters,
         value.tokenScope)
  }
}
