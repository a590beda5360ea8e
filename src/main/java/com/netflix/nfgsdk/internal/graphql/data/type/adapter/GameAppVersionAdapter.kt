/*
 * Serializes a GameAppVersion input into GraphQL JSON by writing its optional base field through
 * MetricsLoggerItemAdapter; deserialization is not supported.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.GameAppVersion

object GameAppVersionAdapter : Adapter<GameAppVersion>{
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameAppVersion {
      // Every read attempt throws IllegalStateException, since only the write direction is
      // implemented.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameAppVersion) {
      // Checking for Present keeps an unset base out of the JSON altogether, which differs from
      // Present(null), which writes a literal null.
      if (value.base is Optional.Present) {
        writer.name("base")
        MetricsLoggerItemAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
      }
    }
}
