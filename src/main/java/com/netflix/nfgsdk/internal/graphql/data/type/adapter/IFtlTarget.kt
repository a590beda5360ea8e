/*
 * Turns PlayerIdentityResult into a JSON string and back, reading through
 * PlayerIdentityResult.safeValueOf and writing rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityResult
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object IFtlTarget : Adapter<PlayerIdentityResult> {
    /**
     * A JSON null throws a NullPointerException at the !! before any lookup is tried.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayerIdentityResult = PlayerIdentityResult.safeValueOf(reader.nextString()!!)

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PlayerIdentityResult,
    ) {
        writer.value(value.rawValue)
    }
}
