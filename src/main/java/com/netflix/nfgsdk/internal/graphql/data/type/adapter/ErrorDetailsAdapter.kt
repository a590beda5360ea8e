package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorDetails
import t2.f_2
import t2.g_2

/**
 * Write-only adapter: fromJson always throws, since ErrorDetails is an input type. toJson emits at
 * most one key, base, and writes nothing when base is absent.
 */
object ErrorDetailsAdapter : Adapter<ErrorDetails> {

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ErrorDetails {
        throw IllegalStateException("Input type used in output position")
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: ErrorDetails) {
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter))).b(writer, customScalarAdapters, value.base)
        }
    }
}
