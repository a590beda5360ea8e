package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.StatsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StatEntryAdapter

/**
 * Writes "statsArray" into an object the caller has already begun. Each entry becomes a JSON
 * object, and an empty list gives [].
 */
object StatsArraySerializer {
    @JvmStatic
    fun write(writer: JsonWriter, operation: StatsOperation, customScalarAdapters: CustomScalarAdapters) {
        writer.name("statsArray")
        StatEntryAdapter.obj().list().toJson(writer, customScalarAdapters, operation.statsArray)
        
    }
}
