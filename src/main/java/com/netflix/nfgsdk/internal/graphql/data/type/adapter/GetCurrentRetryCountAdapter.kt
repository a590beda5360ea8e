package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.GetCurrentRetryCountInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Type adapter for [GetCurrentRetryCountInput].
 * [GetCurrentRetryCountInput] is an input type, so it can only be written, not read.
 * The adapter writes the optional [GetCurrentRetryCountInput.base] field when it is present.
 */
object GetCurrentRetryCountAdapter : Adapter<GetCurrentRetryCountInput> {
  /**
   * Always throws IllegalStateException, because this type is only written, never read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCurrentRetryCountInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes pairs only, so the caller must have opened the enclosing object and must close it
   * afterwards.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCurrentRetryCountInput) {
    // An Absent base adds no key.
    if (value.base is Optional.Present) {
      writer.name("base")
      ArgsBaseAdapter.obj().nullable().present().toJson(
        writer, customScalarAdapters, value.base as Optional.Present
      )
    }
  }
}
