/*
 * Writes a Tracked input as an optional "base" field through BaseInputAdapter; reading it from
 * JSON always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.Tracked

object TrackedAdapter : Adapter<Tracked> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tracked {
        // Tracked values are only serialized into requests, so this path always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tracked) {
      // If base is Absent, nothing is written; this method never opens or closes the enclosing
      // object itself.
      if (value.base() is Optional.Present) {
        writer.name("base")
        BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base() as Optional.Present)
      }
    }
}
