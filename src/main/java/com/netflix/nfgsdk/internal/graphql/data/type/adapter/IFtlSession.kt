/*
 * Maps GameSdkType to a plain JSON string, parsing with GameSdkType.safeValueOf and writing its
 * rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.GameSdkType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object IFtlSession : Adapter<GameSdkType> {
    /**
     * The !! means a null token in the response throws a NullPointerException rather than
     * producing a GameSdkType.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameSdkType = GameSdkType.safeValueOf(reader.nextString()!!)

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GameSdkType,
    ) {
        writer.value(value.rawValue)
    }
}
