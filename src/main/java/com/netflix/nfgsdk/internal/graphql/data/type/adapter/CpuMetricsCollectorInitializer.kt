/*
 * Converts the CpuMetricsState enum to and from a JSON string. fromJson maps the string through
 * CpuMetricsState.safeValueOf, and toJson writes rawValue. Declared internal, so only this module
 * can use it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.CpuMetricsState
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object CpuMetricsCollectorInitializer : Adapter<CpuMetricsState> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CpuMetricsState = CpuMetricsState.safeValueOf(reader.nextString()!!)

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CpuMetricsState,
    ) {
        writer.value(value.rawValue)
    }
}
