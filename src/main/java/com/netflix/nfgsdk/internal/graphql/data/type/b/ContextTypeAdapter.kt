package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ContextType
import t2.f_2
import t2.g_2

/**
 * Type adapter for [ContextType].
 * [ContextType] is an input type, so it can only be written, not read.
 * The adapter writes the optional [ContextType.base] field when it is present.
 */
object ContextTypeAdapter : Adapter<ContextType> {
  /**
   * Always throws IllegalStateException, because this type is only ever written.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ContextType {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: ContextType) {
    if (value.base is Optional.Present) {
      // The name is written only inside this branch, so an Absent base never leaves a key without
      // a value after it.
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(ContextBaseAdapter))).b(
        writer, customScalarAdapters, value.base as Optional.Present
      )
    }
  }
}
