package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.AddContextTypeInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Type adapter for [AddContextTypeInput].
 * [AddContextTypeInput] is an input type, so it can only be written, not read.
 * The adapter writes the optional [AddContextTypeInput.base] field when it is present.
 */
object AddContextTypeAdapter : Adapter<AddContextTypeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddContextTypeInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits only name/value pairs with no object start or end, so the caller must have opened the
   * enclosing object first.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddContextTypeInput) {
    // An Absent base adds nothing, which leaves an empty object when this is the only field.
    if (value.base is Optional.Present) {
      writer.name("base")
      ArgsBaseAdapter.obj().nullable().present().toJson(
        writer, customScalarAdapters, value.base as Optional.Present
      )
    }
  }
}
