package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.UpdateMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.UpdateInput_InputAdapter
import t2.g_2

object UpdateMutation_VariablesAdapter {
  fun serializeVariables(
    writer: g_2,
    value: UpdateMutation,
    customScalarAdapters: x_2,
  ) {
    // Unlike the other input mutations, the b_2.d-wrapped adapter is wrapped again by b_2.a and
    // written through b.
    writer.name("input")
    b_2.a(b_2.d(UpdateInput_InputAdapter)).b(writer, customScalarAdapters, value.input)
  }
}
