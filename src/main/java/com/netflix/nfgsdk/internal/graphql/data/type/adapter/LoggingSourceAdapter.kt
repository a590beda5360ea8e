/*
 * Serializes a LoggingSource input object for a GraphQL request, writing base and then
 * capabilitiesByButton, each only when its Optional is Present. Both fields delegate to other
 * adapters wrapped with obj(), so each nested value becomes its own JSON object inside the object
 * the caller has already opened.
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
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSource

object LoggingSourceAdapter : Adapter<LoggingSource> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoggingSource {
    // Parsing this type always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LoggingSource
  ) {
    if (value.base is Optional.Present) {
      writer.name("base")
      UrlAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      // Present(null) produces "capabilitiesByButton": null rather than omitting the key.
      writer.name("capabilitiesByButton")
      CapabilitiesByButtonAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
