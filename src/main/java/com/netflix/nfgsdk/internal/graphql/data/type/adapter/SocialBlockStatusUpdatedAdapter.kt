/*
 * Serializes SocialBlockStatusUpdated as an input object with one optional field. The adapter is
 * write-only, so any attempt to parse it throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SocialBlockStatusUpdated
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SocialBlockStatusUpdatedAdapter : Adapter<SocialBlockStatusUpdated> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialBlockStatusUpdated {
        throw IllegalStateException("Input type used in output position")
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialBlockStatusUpdated) {
        // A Present base is written as a nested object through BaseInputAdapter.obj(), the same
        // shape ErrorDetailsAdapter uses; an Absent base writes nothing.
        if (value.base is Optional.Present) {
            writer.name("base")
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
