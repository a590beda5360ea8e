/*
 * Writes a CommandValue as the fields of a GraphQL input object and emits only its optional "base"
 * entry, through BaseInputAdapter wrapped as object, nullable and present; reading one from JSON
 * is refused.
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
import com.netflix.nfgsdk.internal.graphql.data.type.CommandValue

object CommandValueAdapter : Adapter<CommandValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommandValue {
        // Input values are only ever serialized, so parsing one from a response is treated as
        // misuse and always throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommandValue) {
      // Absent leaves the "base" key out entirely, while Present(null) still writes "base": null
      // because of the nullable() layer.
      if (value.base() is Optional.Present) {
        writer.name("base")
        BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base() as Optional.Present)
      }
    }
}
