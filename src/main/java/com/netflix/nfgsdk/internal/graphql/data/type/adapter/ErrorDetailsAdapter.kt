/*
 * Writes an ErrorDetails input value to JSON. There is no reading path, and fromJson throws
 * IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorDetails
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ErrorDetailsAdapter : Adapter<ErrorDetails> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorDetails {
        throw IllegalStateException("Input type used in output position")
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorDetails) {
        if (value.base is Optional.Present) {
            writer.name("base")
            // base is written as a nested object through BaseInputAdapter.obj(). An Absent base
            // leaves the key out, and Present(null) sends "base": null.
            BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
