package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OperationInputAdapter

internal object InputOperationVariablesAdapter {
  @JvmStatic
  fun toJson(
    writer: JsonWriter,
    `value`: InputOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Adds only the "input" entry. Opening and closing the surrounding object is left to the
    // caller.
    writer.name("input")
    OperationInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
