/*
 * Writes a NetworkCallEvent input as an optional "base" field. Unlike the sibling adapters, that
 * field is serialized with NetworkCallBaseInputAdapter, not BaseInputAdapter. Reading is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkCallEvent

object NetworkCallEventAdapter : Adapter<NetworkCallEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkCallEvent {
        // This is an input-only type, so any attempt to read it fails immediately.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkCallEvent) {
      // Absent omits "base", Present(null) writes "base": null, and Present(x) writes x as a
      // nested object.
      if (value.base() is Optional.Present) {
        writer.name("base")
        NetworkCallBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base() as Optional.Present)
      }
    }
}
