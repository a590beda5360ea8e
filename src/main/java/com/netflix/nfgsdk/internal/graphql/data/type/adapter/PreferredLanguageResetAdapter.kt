package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset
import t2.f_2
import t2.g_2

object PreferredLanguageResetAdapter : Adapter<PreferredLanguageReset> {

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PreferredLanguageReset {
        // A JSON null here fails at the non-null assertion with a NullPointerException before
        // fromRawValue is reached.
        return PreferredLanguageReset.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: PreferredLanguageReset) {
        writer.value(value.rawValue)
    }
}
