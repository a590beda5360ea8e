/*
 * Writes a Request as a two-key input object and never parses one. Both keys are required and
 * always emitted, key before value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Request

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RequestAdapter : Adapter<Request> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Request {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Request,
    ) {
        writer.name("key")
        // The key is written through DeviceBatteryMetricsCollector rather than a built-in adapter.
        DeviceBatteryMetricsCollector.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        // StringAdapter takes a non-null String, so value is never written as null.
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
