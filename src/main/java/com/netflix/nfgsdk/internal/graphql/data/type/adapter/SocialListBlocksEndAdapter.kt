package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksEnd

import t2.f_2
import t2.g_2

/**
 * Write-only adapter. "pageCapabilities" is optional, but "path" is always written.
 */
object SocialListBlocksEndAdapter : Adapter<SocialListBlocksEnd> {
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: CustomScalarAdapters,
    ): SocialListBlocksEnd {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: CustomScalarAdapters,
        value: SocialListBlocksEnd,
    ) {
        // Left out entirely when Absent, and written ahead of "path" when present.
        if (value.pageCapabilities is Optional.Present) {
            writer.name("pageCapabilities")
            Adapters.e(Adapters.b(Adapters.d(PageCapabilitiesInputAdapter))).b(writer, customScalarAdapters, value.pageCapabilities)
        }
        // Written with no Optional check, so a value is needed every time this input is
        // serialized.
        writer.name("path")
        Adapters.a.toJson(writer, customScalarAdapters, value.path)
    }
}
