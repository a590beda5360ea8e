/*
 * Encodes a BaseHolderInput for outgoing GraphQL variables and throws on any read. Its one
 * optional key, "base", is filled by BaseInputAdapter through the obj, nullable and present
 * wrappers.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.BaseHolderInput

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BaseHolderInputAdapter : Adapter<BaseHolderInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BaseHolderInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BaseHolderInput,
    ) {
        if (value.base is Optional.Present) {
            writer.name("base")
            // present unwraps the Optional, nullable writes JSON null for a null payload, and obj
            // surrounds a non-null payload with braces.
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
