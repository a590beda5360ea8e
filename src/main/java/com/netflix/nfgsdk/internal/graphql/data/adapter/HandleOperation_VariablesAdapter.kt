/*
 * Writes a HandleOperation's variables as one "handle" entry whose value is an input object. Only
 * a name and a value are written here, so the caller must already have opened the enclosing
 * variables object and must close it afterwards.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.HandleOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.HandleInput_InputAdapter

object HandleOperation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: HandleOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The handle variable holds an input object, written through HandleInput_InputAdapter wrapped
    // by obj().
    writer.name("handle")
    HandleInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.handle)
  }
}
