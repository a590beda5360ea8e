package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.CapabilityBaseInputWrapper
import t2.f_2
import t2.g_2

/**
 * Write-only adapter: fromJson always throws. Unlike BaseInputWrapperAdapter, base goes through
 * CapabilityBaseInputAdapter, as in WifiConnectionAdapter. An absent base writes nothing.
 */
object CapabilityBaseInputWrapperAdapter : Adapter<CapabilityBaseInputWrapper> {

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): CapabilityBaseInputWrapper {
        throw IllegalStateException("Input type used in output position")
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: CapabilityBaseInputWrapper) {
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.d(CapabilityBaseInputAdapter))).b(writer, customScalarAdapters, value.base)
        }
    }
}
