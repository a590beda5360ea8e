/*
 * Serializes a HistogramBucket as write-only GraphQL input: reading throws, and writing emits an
 * optional "base" object produced by OperationBaseInputAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.HistogramBucket

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object HistogramBucketAdapter : Adapter<HistogramBucket> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HistogramBucket {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Emits a key and value without braces, so the caller must already have opened the enclosing
     * object, as the obj wrapper does for nested inputs.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HistogramBucket) {
        // Absent skips the key, and Present(null) writes null.
        if (value.base is Optional.Present) {
            writer.name("base")
            OperationBaseInputAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.base,
            )
        }
    }
}
