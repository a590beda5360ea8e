/*
 * Writes a LoggingSource into a JSON object the caller has opened, emitting only base, whose
 * nested object SetFtlTargetAdapter writes. fromJson always throws, so the type is only ever sent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSource

public object LoggingSourceAdapter : Adapter<LoggingSource> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoggingSource {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoggingSource,
  ) {
    // Absent leaves the object without a base key, while Present(null) writes "base": null.
    if (value.base is Optional.Present) {
      writer.name("base")
      SetFtlTargetAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
