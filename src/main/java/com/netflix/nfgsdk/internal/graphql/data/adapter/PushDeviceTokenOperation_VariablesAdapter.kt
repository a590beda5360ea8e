package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.PushDeviceTokenOperation
import t2.g_2

public object PushDeviceTokenOperation_VariablesAdapter {
  @JvmStatic
  public fun serializeVariables(
    writer: g_2,
    `value`: PushDeviceTokenOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The token is a required string, and its key is written on every call.
    writer.name("pushDeviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
  }
}
