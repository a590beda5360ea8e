/*
 * Serializes a CLContext input object into a GraphQL request's JSON, writing each of its two
 * fields only when its Optional is Present, so an absent field is left out entirely while a
 * present null is written as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.CLContext

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes [CLContext]; being an input type, it is never read back.
 */
object CLContextAdapter : Adapter<CLContext> {
    /**
     * Writes only the field entries; the braces of the enclosing object come from the caller, such
     * as an obj() wrapper around this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CLContext) {
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            CapabilitiesByButtonInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }

    /**
     * Always throws, because this type is only ever sent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CLContext {
        throw IllegalStateException("Input type used in output position")
    }
}
