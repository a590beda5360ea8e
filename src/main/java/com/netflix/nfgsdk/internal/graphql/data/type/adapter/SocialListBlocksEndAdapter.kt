/*
 * Writes a SocialListBlocksEnd as GraphQL input and throws on reads. The optional pageCapabilities
 * object comes first, through PageCapabilitiesInputAdapter, and then the required path string is
 * always written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksEnd

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SocialListBlocksEndAdapter : Adapter<SocialListBlocksEnd> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SocialListBlocksEnd {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SocialListBlocksEnd,
    ) {
        if (value.pageCapabilities is Optional.Present) {
            writer.name("pageCapabilities")
            // Only obj and present wrap the adapter here, with no nullable, so the Present payload
            // goes straight to the object writer.
            PageCapabilitiesInputAdapter.obj().present().toJson(writer, customScalarAdapters, value.pageCapabilities)
        }
        // path is written unconditionally, so even with pageCapabilities Absent the output holds
        // one key.
        writer.name("path")
        StringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
}
