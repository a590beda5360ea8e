package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputAdapter

public object InputVariablesAdapter {
  public fun writeVariables(
    writer: JsonWriter,
    `value`: InputOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The name call has to come before the value so that the InputAdapter output sits under the
    // key "input".
    writer.name("input")
    InputAdapter.obj().toJson(writer, customScalarAdapters, `value`.input)
  }
}
