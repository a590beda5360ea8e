/*
 * Writes an AddedMultipleContexs input object as JSON, field by field, and throws if asked to read
 * one. Only fields whose accessor returns Optional.Present are written: set() goes out as base and
 * diff() as capabilitiesBySection. Each is nested as an object by obj() and may be null through
 * nullable().
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.AddedMultipleContexs

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RequestQueue : Adapter<AddedMultipleContexs> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddedMultipleContexs {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddedMultipleContexs
  ) {
    if (`value`.set() is Optional.Present) {
      writer.name("base")
      // The cast calls the accessor again because the result of a function call cannot be
      // smart-cast after the is check.
      changeHostUrl.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.set() as Optional.Present)
    }
    if (`value`.diff() is Optional.Present) {
      writer.name("capabilitiesBySection")
      NoConnectionError.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.diff() as Optional.Present)
    }
  }
}
