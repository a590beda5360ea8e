/*
 * Writes a LocalLogger input object into request JSON and rejects deserialization in fromJson. Its
 * only field, base, is written only when Present.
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
import com.netflix.nfgsdk.internal.graphql.data.type.LocalLogger

object LocalLoggerAdapter : Adapter<LocalLogger> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocalLogger {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocalLogger
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() wraps UrlAdapter's output in its own JSON braces, nullable() lets Present(null)
      // write a literal null, and present() unwraps the Optional before delegating.
      UrlAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
