package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.BaseContainerInput

import t2.f_2
import t2.g_2

/**
 * Write-only adapter for BaseContainerInput. "base" is its only field and is optional.
 */
object BaseContainerInputAdapter : Adapter<BaseContainerInput> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: CustomScalarAdapters,
    ): BaseContainerInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: BaseContainerInput,
    ) {
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter))).b(writer, customScalarAdapters, value.base)
        }
    }
}
