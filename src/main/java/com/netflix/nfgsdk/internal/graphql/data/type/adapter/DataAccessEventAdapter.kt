/*
 * Serializes a DataAccessEvent input object for a GraphQL request; reading one back always fails.
 * Its single optional field is written through EventBaseInputAdapter wrapped with obj(),
 * nullable() and present(), which together open a nested object, allow null and unwrap the
 * Optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.DataAccessEvent
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DataAccessEventAdapter : Adapter<DataAccessEvent> {
    /**
     * Every call ends in IllegalStateException, so the adapter works one way only.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Nothing = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DataAccessEvent) {
        // Only a Present value produces the "base" key; Absent keeps it out of the request.
        if (value.base is Optional.Present) {
            writer.name("base")
            EventBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
        }
    }
}
