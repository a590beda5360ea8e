/*
 * Converts the InteractionType enum to and from JSON: the read string goes through
 * InteractionType.safeValueOf. Declared internal, so only this module uses it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.InteractionType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object DeviceBatteryMetrics : Adapter<InteractionType> {
    /**
     * A JSON null throws at the !!, so this adapter only reads a non-null InteractionType string.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        InteractionType = InteractionType.safeValueOf(reader.nextString()!!)

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: InteractionType,
    ) {
        // Writes the enum's rawValue as a JSON string, the form fromJson reads.
        writer.value(value.rawValue)
    }
}
