package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentity
import json.JsonInput
import json.JsonOutput

object PlayerIdentityAdapter : Adapter<PlayerIdentity> {
    override fun fromJson(reader: JsonInput, customScalarAdapters: CustomScalarAdapters): PlayerIdentity {
        // The !! turns a JSON null into a NullPointerException rather than a null result.
        val rawValue = reader.nextString()!!
        return PlayerIdentity.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonOutput, customScalarAdapters: CustomScalarAdapters, value: PlayerIdentity) {
        // Writes rawValue as a plain string, so fromJson reads it back unchanged.
        writer.value(value.rawValue)
    }
}
