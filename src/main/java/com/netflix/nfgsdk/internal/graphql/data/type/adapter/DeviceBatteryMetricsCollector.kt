/*
 * Converts NetworkError to and from a JSON string. Unlike the enum adapters nearby, it reads
 * through NetworkError.getMetric and writes the value property, not rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkError
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object DeviceBatteryMetricsCollector : Adapter<NetworkError> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NetworkError = NetworkError.getMetric(reader.nextString()!!)

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: NetworkError,
    ) {
        writer.value(value.value)
    }
}
