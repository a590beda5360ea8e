package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ComplexOperation

import t2.f_2
import t2.g_2

/**
 * Write-only adapter with two independent optional fields, "base" and "capabilitiesByButton".
 */
object ComplexOperationAdapter : Adapter<ComplexOperation> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: CustomScalarAdapters,
    ): ComplexOperation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: ComplexOperation,
    ) {
        // Each field is checked on its own, so any mix of present and absent fields is allowed.
        // When both are set, "base" is written before "capabilitiesByButton".
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.d(OperationBaseInputAdapter))).b(
                writer,
                customScalarAdapters,
                value.base,
            )
        }
        // Written only when Present, in the same way as "base" above.
        if (value.capabilitiesByButton is Optional.Present) {
            writer.name("capabilitiesByButton")
            Adapters.e(Adapters.b(Adapters.d(ParseError))).b(writer, customScalarAdapters, value.capabilitiesByButton)
        }
    }
}
