/*
 * Writes an AppView input object as GraphQL JSON and refuses to read one. toJson emits bare
 * name/value pairs, so the caller must open and close the enclosing JSON object, as the .obj()
 * wrapper does for the nested base field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.AppView
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AppViewAdapter : Adapter<AppView> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Nothing = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppView) {
        // Optional.Absent leaves the key out entirely, giving {}; Present(null) still writes
        // "base": null through the nullable wrapper.
        if (value.base is Optional.Present) {
            writer.name("base")
            EventBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
