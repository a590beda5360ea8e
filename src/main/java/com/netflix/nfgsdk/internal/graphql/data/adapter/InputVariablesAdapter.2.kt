package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputVariableOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.OperationInputAdapter
import com.apollographql.apollo.api.json.JsonWriter

object InputVariablesAdapter {
    fun writeInput(
        writer: JsonWriter,
        input: InputVariableOperation,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes only the "input" entry, so the enclosing variables object must already be open on
        // the writer.
        writer.name("input")
        OperationInputAdapter.obj().toJson(writer, customScalarAdapters, input.input)
    }
}
