/*
 * Serializes a CapabilityBaseInputWrapper for an outgoing request; fromJson always throws because
 * the type is only ever sent. Only the base field is written, and only when it is
 * Optional.Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.CapabilityBaseInputWrapper
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CapabilityBaseInputWrapperAdapter : Adapter<CapabilityBaseInputWrapper> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilityBaseInputWrapper {
        throw IllegalStateException("Input type used in output position")
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CapabilityBaseInputWrapper) {
        if (value.base is Optional.Present) {
            writer.name("base")
            // Unlike BaseInputWrapperAdapter, the nested value goes through
            // CapabilityBaseInputAdapter. obj() adds the braces for it, and nullable() lets
            // Present(null) become JSON null.
            CapabilityBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
