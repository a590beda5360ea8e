package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.UsingHttpPostInput
import t2.f_2
import t2.g_2

/**
 * Type adapter for [UsingHttpPostInput].
 * [UsingHttpPostInput] is an input type, so it can only be written, not read.
 * The adapter writes the optional [UsingHttpPostInput.base] field when it is present.
 */
object UsingHttpPostAdapter : Adapter<UsingHttpPostInput> {
  /**
   * Always throws IllegalStateException, because this type has no reading direction.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): UsingHttpPostInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: UsingHttpPostInput) {
    // The key is written only when base is Present, so an Absent value omits it instead of writing
    // null.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(ArgsBaseAdapter))).b(
        writer, customScalarAdapters, value.base as Optional.Present
      )
    }
  }
}
