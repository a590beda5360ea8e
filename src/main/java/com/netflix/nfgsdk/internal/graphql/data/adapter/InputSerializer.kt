package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.InputsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InputEntryAdapter

/**
 * Writes the "input" field into an object the caller has already begun. Each entry is written as a
 * JSON object inside an array.
 */
object InputSerializer {
    @JvmStatic
    fun write(writer: JsonWriter, input: InputsOperation, customScalarAdapters: CustomScalarAdapters) {
        
        writer.name("input")
        InputEntryAdapter.obj().list().toJson(writer, customScalarAdapters, input.input)
        
    }
}
