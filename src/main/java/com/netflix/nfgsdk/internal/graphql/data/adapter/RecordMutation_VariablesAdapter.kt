package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.RecordMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RecordInput_InputAdapter
import t2.g_2

object RecordMutation_VariablesAdapter {
  fun serializeVariables(
    writer: g_2,
    value: RecordMutation,
    customScalarAdapters: x_2,
  ) {
    // The input object goes under the key "input", written through RecordInput_InputAdapter
    // wrapped by b_2.d.
    writer.name("input")
    b_2.d(RecordInput_InputAdapter).toJson(writer,
        customScalarAdapters, value.input)
  }
}
