/*
 * Converts the PlayerIdentity enum to and from a JSON string through its raw value, so both
 * directions use the same text form.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentity
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PlayerIdentityAdapter : Adapter<PlayerIdentity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerIdentity {
        // A JSON null throws at the !!, since this position accepts only strings.
        val rawValue = reader.nextString()!!
        return PlayerIdentity.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerIdentity) {
        // Writes rawValue, which fromRawValue maps back on reading.
        writer.value(value.rawValue)
    }
}
