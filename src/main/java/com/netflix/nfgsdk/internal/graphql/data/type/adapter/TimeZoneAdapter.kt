/*
 * Serializes a TimeZone input value by writing its single optional base field as a nested object
 * formatted by MaturityLevelAdapter. Reading always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object TimeZoneAdapter : Adapter<TimeZone> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeZone {
    // Input types are only sent in requests, so parsing is rejected immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeZone) {
    val base = value.base
    // With base absent, the enclosing object receives no keys, because TimeZone has no other field
    // to write.
    if (base is Optional.Present) {
      writer.name("base")
      MaturityLevelAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, base)
    }
  }
}
