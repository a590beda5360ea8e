package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.FloatAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputHolder
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputTypeAdapter

/**
 * "input" is the only variable written, through FloatAdapter wrapping InputTypeAdapter.
 */
object InputWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: InputHolder,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("input")
    InputTypeAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
