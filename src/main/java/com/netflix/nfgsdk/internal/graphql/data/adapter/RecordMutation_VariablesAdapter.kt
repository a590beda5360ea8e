/*
 * Writes the block-removal mutation's variables as one "input" entry whose object content comes
 * from the input-object adapter. The entry goes into a variables object that the caller opens
 * before this call and closes after it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RemoveBlockMutation as RecordMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RemovePlayerBlockInputAdapter as RecordInput_InputAdapter

object RecordMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RecordMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The input object goes under the key "input", written through RecordInput_InputAdapter
    // wrapped by obj().
    writer.name("input")
    RecordInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}
