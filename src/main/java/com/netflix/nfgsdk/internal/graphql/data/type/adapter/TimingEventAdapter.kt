/*
 * Serializes a TimingEvent input into request JSON with the same two optional fields as CLContext,
 * base and capabilitiesByButton, each written only when Present and each through its own nested
 * object adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.TimingEvent

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes [TimingEvent]; being an input type, it is never read back.
 */
object TimingEventAdapter : Adapter<TimingEvent> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimingEvent) {
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
        // Each field is checked on its own, so either key can be sent without the other; with both
        // Absent, the method writes nothing and leaves the enclosing object empty.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimingEvent {
        throw IllegalStateException("Input type used in output position")
    }
}
