package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ReportMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ReportInput_InputAdapter

object ReportMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: ReportMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The input object goes under the key "input", written through ReportInput_InputAdapter
    // wrapped by obj().
    writer.name("input")
    ReportInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}
