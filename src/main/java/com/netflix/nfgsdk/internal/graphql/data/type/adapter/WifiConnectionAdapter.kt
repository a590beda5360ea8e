/*
 * Serializes a WifiConnection input value into up to two keys, base and capabilitiesByButton, each
 * written only when its Optional is Present. fromJson throws because the type is only sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.WifiConnection
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object WifiConnectionAdapter : Adapter<WifiConnection> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WifiConnection {
        throw IllegalStateException("Input type used in output position")
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WifiConnection) {
        if (value.base is Optional.Present) {
            writer.name("base")
            CapabilityBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
        // This follows the same pattern as base above but uses CapabilitiesByButtonAdapter. The
        // two blocks are independent, so either key can appear without the other, and when both
        // are Absent the caller's object stays empty.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
