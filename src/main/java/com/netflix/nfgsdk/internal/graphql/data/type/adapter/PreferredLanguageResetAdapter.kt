/*
 * Converts PreferredLanguageReset to and from a single JSON string through its rawValue, so unlike
 * the input adapters here it can both read and write.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PreferredLanguageResetAdapter : Adapter<PreferredLanguageReset> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredLanguageReset {
        // The !! turns a null result from nextString() into a NullPointerException rather than
        // passing null to fromRawValue.
        return PreferredLanguageReset.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreferredLanguageReset) {
        writer.value(value.rawValue)
    }
}
