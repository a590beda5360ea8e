/*
 * Serializes a MaturityLevel input value, whose only field, canHandleEntityKinds, is written as a
 * JSON array of elements formatted by EntityKindAdapter. Most of the adapters here pass their base
 * field through this one.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object MaturityLevelAdapter : Adapter<MaturityLevel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MaturityLevel {
    // Input types are only written into requests, so parsing is rejected with this exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MaturityLevel) {
    val canHandleEntityKinds = value.canHandleEntityKinds
    // When the field is absent, the enclosing object stays empty.
    if (canHandleEntityKinds is Optional.Present) {
      writer.name("canHandleEntityKinds")
      // Only the list is nullable, so Present(null) writes null. The elements have no nullable()
      // wrapper, so EntityKindAdapter writes each one as given, and Present(emptyList()) writes
      // [].
      EntityKindAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          canHandleEntityKinds)
    }
  }
}
