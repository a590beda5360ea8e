/*
 * Converts a PoolingByteArrayOutputStream to and from a single JSON string value through
 * fromRawValue and rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PoolingByteArrayOutputStream
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object ExecutorDelivery : Adapter<PoolingByteArrayOutputStream> {
    /**
     * A JSON null makes the !! throw a NullPointerException before fromRawValue is ever called.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PoolingByteArrayOutputStream = PoolingByteArrayOutputStream.fromRawValue(reader.nextString()!!)

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PoolingByteArrayOutputStream,
    ) {
        // Emits rawValue, the same form that fromJson passes to fromRawValue.
        writer.value(value.rawValue)
    }
}
