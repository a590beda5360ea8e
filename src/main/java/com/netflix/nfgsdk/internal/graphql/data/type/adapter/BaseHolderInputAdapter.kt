package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.BaseHolderInput

import t2.f_2
import t2.g_2

/**
 * Same shape as the other base-wrapping inputs: one optional "base" field, written on output only.
 */
object BaseHolderInputAdapter : Adapter<BaseHolderInput> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: CustomScalarAdapters,
    ): BaseHolderInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: BaseHolderInput,
    ) {
        // The key and value are written together or not at all, so the object never holds a name
        // without a value.
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter))).b(writer, customScalarAdapters, value.base)
        }
    }
}
