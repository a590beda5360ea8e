/*
 * Writes a LoggerInitialized input value to GraphQL JSON, emitting only the optional base key,
 * whose payload MaturityLevelAdapter formats as a nested object. It only writes and never reads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerInitialized
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object LoggerInitializedAdapter : Adapter<LoggerInitialized> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoggerInitialized {
    // This adapter has no parsing logic, so it throws and callers may use it only through toJson.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoggerInitialized) {
    val base = value.base
    // base = Optional.Present(null) writes "base": null, while Optional.Absent writes no key.
    // GraphQL treats these two outcomes as distinct input states.
    if (base is Optional.Present) {
      writer.name("base")
      MaturityLevelAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, base)
    }
  }
}
