package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.UsingHttpPostInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Type adapter for [UsingHttpPostInput].
 * [UsingHttpPostInput] is an input type, so it can only be written, not read.
 * The adapter writes the optional [UsingHttpPostInput.base] field when it is present.
 */
object UsingHttpPostAdapter : Adapter<UsingHttpPostInput> {
  /**
   * Always throws IllegalStateException, because this type has no reading direction.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsingHttpPostInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsingHttpPostInput) {
    // The key is written only when base is Present, so an Absent value omits it instead of writing
    // null.
    if (value.base is Optional.Present) {
      writer.name("base")
      ArgsBaseAdapter.obj().nullable().present().toJson(
        writer, customScalarAdapters, value.base as Optional.Present
      )
    }
  }
}
