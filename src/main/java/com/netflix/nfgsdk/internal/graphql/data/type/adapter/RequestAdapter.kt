package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Request

import t2.f_2
import t2.g_2

/**
 * Write-only key/value pair. Both fields are required and always written, "key" first.
 */
object RequestAdapter : Adapter<Request> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: CustomScalarAdapters,
    ): Request {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: Request,
    ) {
        // The key goes through DeviceBatteryMetricsCollector, and the value through the shared
        // adapter on the next step.
        writer.name("key")
        DeviceBatteryMetricsCollector.toJson(writer, customScalarAdapters, value.key)
        writer.name("value")
        Adapters.a.toJson(writer, customScalarAdapters, value.value)
    }
}
