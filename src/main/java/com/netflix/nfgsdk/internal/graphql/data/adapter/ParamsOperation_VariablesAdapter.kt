package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ParamsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ParamsInput_InputAdapter
import com.apollographql.apollo.api.json.JsonWriter

public object ParamsOperation_VariablesAdapter {
  @JvmStatic
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: ParamsOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The name is written unconditionally, so a null params is sent as an explicit null rather
    // than left out.
    writer.name("params")
    ParamsInput_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.params)
  }
}
