package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputItemAdapter

/**
 * Writes the variables of InputOperation.
 */
object InputOperationVariablesAdapter {
  @JvmStatic
  public fun write(
    writer: JsonWriter,
    `value`: InputOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("input")
    // Written as a list of InputItem objects under the "input" key.
    InputItemAdapter.obj().list().toJson(writer, customScalarAdapters,
        `value`.input)
  }
}
