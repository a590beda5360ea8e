/*
 * Writes a BaseEnvelopeInput as request variables, and any attempt to parse one throws. The single
 * optional "base" field goes to BaseInputAdapter, whose obj wrapper emits the braces of the nested
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.BaseEnvelopeInput

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BaseEnvelopeInputAdapter : Adapter<BaseEnvelopeInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BaseEnvelopeInput {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * Writes only field names and values, so the caller must already have begun the enclosing JSON
     * object.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BaseEnvelopeInput,
    ) {
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
