/*
 * Serializes a LogReflectionException input value into GraphQL request JSON. Only base and
 * capabilitiesByButton are written, each as a nested object and each skipped when absent, so a
 * value with both fields absent leaves the enclosing object empty. Parsing is not supported.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.LogReflectionException
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object LogReflectionExceptionAdapter : Adapter<LogReflectionException> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogReflectionException {
    // Input types are only written, so this meets the Adapter contract while rejecting every read.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogReflectionException) {
    val base = value.base
    // Absent fields are omitted rather than written as null, which keeps "not provided" distinct
    // from an explicit null.
    if (base is Optional.Present) {
      writer.name("base")
      MaturityLevelAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, base)
    }
    val capabilitiesByButton = value.capabilitiesByButton
    if (capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // The name is written only inside the check, so the key and its value always appear together
      // or not at all.
      ParseError.obj().nullable().present().toJson(writer, customScalarAdapters, capabilitiesByButton)
    }
  }
}
