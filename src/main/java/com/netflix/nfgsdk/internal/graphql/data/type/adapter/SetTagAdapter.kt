package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SetTagInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Type adapter for [SetTagInput].
 * [SetTagInput] is an input type, so it can only be written, not read.
 * The adapter writes the optional [SetTagInput.base] field when it is present.
 */
object SetTagAdapter : Adapter<SetTagInput> {
  /**
   * Reading is never valid for this type, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetTagInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetTagInput) {
    // When base is Absent, neither the name nor a value is written, so the key is left out of the
    // object entirely.
    if (value.base is Optional.Present) {
      writer.name("base")
      ArgsBaseAdapter.obj().nullable().present().toJson(
        writer, customScalarAdapters, value.base as Optional.Present
      )
    }
  }
}
