/*
 * Converts InvalidateType to and from its raw string form in JSON, with the writer emitting
 * rawValue and the reader passing the next string to fromRawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.InvalidateType

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes [InvalidateType] by its raw string value.
 */
object InvalidateAdapter : Adapter<InvalidateType> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvalidateType) {
        writer.value(value.rawValue)
    }

    /**
     * Expects a JSON string at the reader's position; a null there fails the !! with a
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvalidateType =
        reader.nextString()!!.let { InvalidateType.fromRawValue(it) }
}
