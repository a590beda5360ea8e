package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SubmitInput_InputAdapter

object SubmitMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SubmitMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The input object goes under the key "input", written through SubmitInput_InputAdapter
    // wrapped by obj().
    writer.name("input")
    SubmitInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
