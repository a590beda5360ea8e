/*
 * Serializes a MarkInFlightInput into request JSON as two required string fields, achievementName
 * then idempotentKey, with no Optional checks, so both keys appear on every write.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.MarkInFlightInput

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes [MarkInFlightInput]; being an input type, it is never read back.
 */
object MarkInFlightAdapter : Adapter<MarkInFlightInput> {
    /**
     * Both values go through the non-null StringAdapter, and the caller opens and closes the
     * enclosing object rather than this method.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkInFlightInput) {
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name("idempotentKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkInFlightInput {
        throw IllegalStateException("Input type used in output position")
    }
}
