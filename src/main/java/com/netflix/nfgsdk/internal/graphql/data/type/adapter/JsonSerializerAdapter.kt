/*
 * Writes a JsonSerializer input value as GraphQL JSON with two optional keys, base then
 * capabilitiesByButton. Each is written as a nested object only when its Optional is Present. The
 * adapter only serializes, and fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.JsonSerializer
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object JsonSerializerAdapter : Adapter<JsonSerializer> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JsonSerializer {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JsonSerializer) {
    val base = value.base
    // Keys come out in the order of these checks, so base, when present, always comes before
    // capabilitiesByButton in the output.
    if (base is Optional.Present) {
      writer.name("base")
      MaturityLevelAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, base)
    }
    val capabilitiesByButton = value.capabilitiesByButton
    if (capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // Present(null) writes "capabilitiesByButton": null. A non-null payload is wrapped in braces
      // by obj() before ParseError writes its fields.
      ParseError.obj().nullable().present().toJson(writer, customScalarAdapters, capabilitiesByButton)
    }
  }
}
