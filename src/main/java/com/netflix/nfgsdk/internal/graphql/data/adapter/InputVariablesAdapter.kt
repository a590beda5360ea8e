package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputAdapter
import t2.g_2

public object InputVariablesAdapter {
  public fun writeVariables(
    writer: g_2,
    `value`: InputOperation,
    customScalarAdapters: x_2,
  ) {
    // The name call has to come before the value so that the InputAdapter output sits under the
    // key "input".
    writer.name("input")
    b_2.d(InputAdapter, false, 1,
        null).toJson(writer, customScalarAdapters, `value`.input)
  }
}
