/*
 * Serializes the stats-batch mutation's variables. write emits the single statsArray field,
 * passing each element through CopyAdapter, which is wrapped first as an object and then as a
 * list.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CopyAdapter

/**
 * Writes "statsArray" into an object the caller has already begun. Each entry becomes a JSON
 * object, and an empty list gives [].
 */
object SubmitStatsBatchSerialization {
    @JvmStatic
    fun write(writer: JsonWriter, operation: SubmitStatsBatchMutation, customScalarAdapters: CustomScalarAdapters) {
        // The name must come first, because JsonWriter pairs each value with the name written just
        // before it.
        writer.name("statsArray")
        CopyAdapter.obj().list().toJson(writer, customScalarAdapters, operation.statsArray)
        
    }
}
