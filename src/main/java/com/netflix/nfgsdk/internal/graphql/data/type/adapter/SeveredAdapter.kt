/*
 * Writes a Severed input value as GraphQL JSON, emitting only the optional base key as a nested
 * object formatted by MaturityLevelAdapter. The adapter is write-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.Severed
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object SeveredAdapter : Adapter<Severed> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Severed {
    // Any use of this adapter for response parsing fails here with this exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Severed) {
    val base = value.base
    // Absent writes no key, Present(null) writes "base": null, and any other value writes a nested
    // object.
    if (base is Optional.Present) {
      writer.name("base")
      MaturityLevelAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, base)
    }
  }
}
