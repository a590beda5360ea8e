/*
 * Serializes an EngagementState input object with two independently optional fields, base and
 * capabilitiesByButton. Each Present field is written as a nested object by its own adapter, in a
 * fixed order with base first; absent fields are skipped. Decoding is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementState
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object EngagementStateAdapter : Adapter<EngagementState> {
    /**
     * Calling this always throws IllegalStateException; the adapter only writes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Nothing = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EngagementState) {
        // Example: base Present and capabilitiesByButton Absent gives {"base": {...}}; both Absent
        // gives {}.
        if (value.base is Optional.Present) {
            writer.name("base")
            EventBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
        // Checked separately from base, so either field can appear without the other.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
