package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.GetSequenceInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Type adapter for [GetSequenceInput].
 * [GetSequenceInput] is an input type, so it can only be written, not read.
 * The adapter writes the optional [GetSequenceInput.base] field when it is present.
 */
object GetSequenceAdapter : Adapter<GetSequenceInput> {
  /**
   * Reading this type is unsupported, so every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSequenceInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes into an object that is already open and does not close it, so the caller owns the
   * braces.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSequenceInput) {
    // An Absent base leaves the key out.
    if (value.base is Optional.Present) {
      writer.name("base")
      ArgsBaseAdapter.obj().nullable().present().toJson(
        writer, customScalarAdapters, value.base as Optional.Present
      )
    }
  }
}
