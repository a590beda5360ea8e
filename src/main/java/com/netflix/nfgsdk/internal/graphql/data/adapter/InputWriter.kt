package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.InputHolder
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputTypeAdapter
import t2.g_2

/**
 * "input" is the only variable written, through b_2.d wrapping InputTypeAdapter.
 */
object InputWriter {
  @JvmStatic
  fun write(
    writer: g_2,
    value: InputHolder,
    customScalarAdapters: x_2
  ) {
    writer.name("input")
    b_2.d(InputTypeAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.input)
  }
}
