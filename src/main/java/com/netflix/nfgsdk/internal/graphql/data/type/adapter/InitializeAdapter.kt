/*
 * Maps the InitializeType enum to and from a bare JSON string, writing rawValue out and rebuilding
 * the value from the string that is read back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.InitializeType

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes [InitializeType] by its raw string value.
 */
object InitializeAdapter : Adapter<InitializeType> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InitializeType) {
        writer.value(value.rawValue)
    }

    /**
     * A JSON null makes nextString return null, so the !! throws NullPointerException before
     * fromRawValue runs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitializeType =
        reader.nextString()!!.let { InitializeType.fromRawValue(it) }
}
