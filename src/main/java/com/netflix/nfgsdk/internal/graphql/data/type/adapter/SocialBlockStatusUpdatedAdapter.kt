package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SocialBlockStatusUpdated
import t2.f_2
import t2.g_2

/**
 * Write-only adapter: SocialBlockStatusUpdated is an input type, so fromJson always throws. toJson
 * writes the key base only when Present and otherwise leaves the enclosing object untouched.
 */
object SocialBlockStatusUpdatedAdapter : Adapter<SocialBlockStatusUpdated> {

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SocialBlockStatusUpdated {
        throw IllegalStateException("Input type used in output position")
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: SocialBlockStatusUpdated) {
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter))).b(writer, customScalarAdapters, value.base)
        }
    }
}
