package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.CreateType

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes [CreateType] by its raw string value.
 */
object CreateAdapter : Adapter<CreateType> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateType) {
        writer.value(value.rawValue)
    }

    /**
     * A JSON null trips the !! with a NullPointerException; any string is handed to fromRawValue
     * as is.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateType =
        reader.nextString()!!.let { CreateType.fromRawValue(it) }
}
