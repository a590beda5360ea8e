/*
 * Converts the CpuMetrics enum from the type package, which the explicit import picks over the
 * CpuMetrics adapter in this package. Reading goes through safeValueOf and writing emits rawValue.
 * Declared internal, so it is visible only within its module.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.CpuMetrics
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object CpuMetricsCollector : Adapter<CpuMetrics> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuMetrics =
        CpuMetrics.safeValueOf(reader.nextString()!!)

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CpuMetrics,
    ) {
        writer.value(value.rawValue)
    }
}
