/*
 * Writes a ComplexOperation as GraphQL input JSON and rejects reading it. Two optional keys are
 * checked in a fixed order, "base" then "capabilitiesByButton", and each is emitted only when
 * Present. The first nests through OperationBaseInputAdapter and the second through ParseError,
 * both wrapped with obj, nullable and present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ComplexOperation

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ComplexOperationAdapter : Adapter<ComplexOperation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ComplexOperation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ComplexOperation,
    ) {
        if (value.base is Optional.Present) {
            writer.name("base")
            OperationBaseInputAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.base,
            )
        }
        // Checked independently of base, so either key may appear alone, and when both are Present
        // base is written first.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            ParseError.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
