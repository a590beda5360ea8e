package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SnapshotInput
import t2.f_2
import t2.g_2

/**
 * Type adapter for [SnapshotInput].
 * [SnapshotInput] is an input type, so it can only be written, not read.
 * The adapter writes the optional [SnapshotInput.base] field when it is present.
 */
object SnapshotAdapter : Adapter<SnapshotInput> {
  /**
   * Every call throws IllegalStateException, because this type cannot be read.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SnapshotInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: SnapshotInput) {
    // The name and the value are written together or not at all, so an Absent base leaves no key
    // behind.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(ContextBaseAdapter))).b(
        writer, customScalarAdapters, value.base as Optional.Present
      )
    }
  }
}
