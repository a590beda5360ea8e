/*
 * Serializes a NetworkConnection input into request JSON; its only field, base, is written through
 * the shared base-input adapter, and the type cannot be parsed back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkConnection

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes [NetworkConnection]; being an input type, it is never read back.
 */
object NetworkConnectionAdapter : Adapter<NetworkConnection> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkConnection) {
        // Skipping Absent keeps the key out of the payload; the present() wrapper then unwraps the
        // Optional so the nested adapter receives the inner value or null.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkConnection {
        throw IllegalStateException("Input type used in output position")
    }
}
