/*
 * Writes the block removal mutation's variables. Its one value, the removal input, is written by
 * RemovePlayerBlockInputAdapter wrapped in obj(). obj() adds beginObject and endObject, so the
 * input becomes a nested JSON object under its key.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RemoveBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RemovePlayerBlockInputAdapter

internal object RemoveBlockMutationVariablesAdapter {
  @JvmStatic
  fun toJson(
    writer: JsonWriter,
    `value`: RemoveBlockMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Adds only the "input" entry. Opening and closing the surrounding object is left to the
    // caller.
    writer.name("input")
    RemovePlayerBlockInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
