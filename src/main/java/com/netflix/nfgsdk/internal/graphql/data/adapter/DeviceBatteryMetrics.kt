package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.sparseIntArrayEquals
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.refreshNeeded
import com.apollographql.apollo.api.json.JsonWriter

object DeviceBatteryMetrics {

    /**
     * Writes params under the name "params" as a possibly null list whose items may also be null.
     */
    @JvmStatic
    fun set(writer: JsonWriter, params: sparseIntArrayEquals, customScalarAdapters: CustomScalarAdapters) {
        writer.name("params")
        refreshNeeded.obj().nullable().list().nullable()
                .toJson(writer, customScalarAdapters, params.putMetric())
    }
}
