/*
 * Serializes a DebugInput into request JSON, writing its single base field through the nested
 * base-input adapter only when the value holds Optional.Present; an Absent base leaves no key at
 * all, which keeps a field that was not sent distinct from an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.DebugInput

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes [DebugInput]; being an input type, it is never read back.
 */
object DebugAdapter : Adapter<DebugInput> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DebugInput) {
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }

    /**
     * Reading is unsupported: any call throws IllegalStateException, whatever the reader holds.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DebugInput {
        throw IllegalStateException("Input type used in output position")
    }
}
