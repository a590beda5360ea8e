package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.ReportMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ReportInput_InputAdapter
import t2.g_2

object ReportMutation_VariablesAdapter {
  fun serializeVariables(
    writer: g_2,
    value: ReportMutation,
    customScalarAdapters: x_2,
  ) {
    // The input object goes under the key "input", written through ReportInput_InputAdapter
    // wrapped by b_2.d.
    writer.name("input")
    b_2.d(ReportInput_InputAdapter).toJson(writer,
        customScalarAdapters, value.input)
  }
}
