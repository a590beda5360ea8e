/*
 * Keeps RequestResourceLocationType as its raw string on the wire: fromJson passes the next string
 * to RequestResourceLocationType.fromRawValue and toJson writes rawValue, so writing and reading
 * agree.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Handles RequestResourceLocationType as one string token: rawValue on write, safeValueOf on read.
 */
internal object RequestResourceLocationTypeAdapter : Adapter<RequestResourceLocationType> {
    /**
     * A JSON null fails at the !! before safeValueOf runs.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RequestResourceLocationType = RequestResourceLocationType.fromRawValue(reader.nextString()!!)

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RequestResourceLocationType,
    ) {
        // No name is written here; the enclosing object or list adapter supplies the position this
        // value fills.
        writer.value(value.rawValue)
    }
}
