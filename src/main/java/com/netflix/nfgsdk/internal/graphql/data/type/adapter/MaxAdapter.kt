/*
 * Serializes a MaxInput into request JSON with one optional base field, delegated to the
 * base-input adapter wrapped as object, nullable and present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.MaxInput

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes [MaxInput]; being an input type, it is never read back.
 */
object MaxAdapter : Adapter<MaxInput> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MaxInput) {
        // Only a Present base is written; for example, Optional.Absent yields no base key, while
        // Optional.Present(null) yields base: null through the nullable wrapper.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }

    /**
     * Throws on every call.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MaxInput {
        throw IllegalStateException("Input type used in output position")
    }
}
