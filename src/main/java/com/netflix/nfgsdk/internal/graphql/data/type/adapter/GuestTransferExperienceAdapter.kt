/*
 * Serialises MergeStatus as a bare JSON string: toJson writes its rawValue, and fromJson reads one
 * string and converts it through fromRawValue. The order in which the two overrides are declared
 * has no effect on how Apollo calls them.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.MergeStatus

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes [MergeStatus] by its raw string value.
 */
object GuestTransferExperienceAdapter : Adapter<MergeStatus> {
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MergeStatus) {
        writer.value(value.rawValue)
    }

    /**
     * A JSON null trips the !! with a NullPointerException; any string is handed to fromRawValue
     * as is.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MergeStatus =
        reader.nextString()!!.let { MergeStatus.fromRawValue(it) }
}
