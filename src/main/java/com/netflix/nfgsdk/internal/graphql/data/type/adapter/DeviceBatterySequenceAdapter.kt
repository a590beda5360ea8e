/*
 * Writes an EventSequence into GraphQL request JSON as an input object, and cannot read one back.
 * toJson emits at most one key, passing its value through HostUrlAdapter wrapped as a nullable
 * object adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.EventSequence
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object DeviceBatterySequenceAdapter : Adapter<EventSequence> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventSequence {
        // Every read throws, so this adapter is usable only on the writing side.
        throw IllegalStateException("Input type used in output position")
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: EventSequence,
    ) {
        // With Absent the key is left out entirely. With Present(null) the nullable() layer writes
        // an explicit JSON null.
        if (value.actionTimestamp is Optional.Present) {
            // No beginObject/endObject is written here, so this key lands in whatever object the
            // writer is already inside.
            writer.name("base")
            HostUrlAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters,
                value.actionTimestamp as Optional.Present)
        }
    }
}
