package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.BaseEnvelopeInput

import t2.f_2
import t2.g_2

/**
 * Write-only adapter with one optional "base" field, handled the same way as
 * BaseWrapperInputAdapter.
 */
object BaseEnvelopeInputAdapter : Adapter<BaseEnvelopeInput> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: CustomScalarAdapters,
    ): BaseEnvelopeInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: BaseEnvelopeInput,
    ) {
        // An Absent base leaves the output without this key.
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter))).b(writer, customScalarAdapters, value.base)
        }
    }
}
