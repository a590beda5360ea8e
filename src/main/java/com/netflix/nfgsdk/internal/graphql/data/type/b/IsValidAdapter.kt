package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.IsValidInput
import t2.f_2
import t2.g_2

/**
 * Type adapter for [IsValidInput].
 * [IsValidInput] is an input type, so it can only be written, not read.
 * The adapter writes the optional [IsValidInput.base] field when it is present.
 */
object IsValidAdapter : Adapter<IsValidInput> {
  /**
   * Always throws IllegalStateException, since this type is only ever written, never read.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): IsValidInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: IsValidInput) {
    // An Absent base writes nothing, so the key is simply omitted rather than sent with some
    // value.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(EventBaseAdapter))).b(
        writer, customScalarAdapters, value.base as Optional.Present
      )
    }
  }
}
