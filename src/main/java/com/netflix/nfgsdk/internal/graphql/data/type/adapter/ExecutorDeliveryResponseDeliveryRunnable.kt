/*
 * Reads and writes Cancelled as one JSON string: reads go through Cancelled.safeValueOf and writes
 * emit rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Cancelled
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object ExecutorDeliveryResponseDeliveryRunnable : Adapter<Cancelled> {
    /**
     * A JSON null fails at the !! with a NullPointerException instead of reaching safeValueOf.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Cancelled = Cancelled.safeValueOf(reader.nextString()!!)

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Cancelled,
    ) {
        writer.value(value.rawValue)
    }
}
