package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SnapshotInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Type adapter for [SnapshotInput].
 * [SnapshotInput] is an input type, so it can only be written, not read.
 * The adapter writes the optional [SnapshotInput.base] field when it is present.
 */
object SnapshotAdapter : Adapter<SnapshotInput> {
  /**
   * Every call throws IllegalStateException, because this type cannot be read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SnapshotInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SnapshotInput) {
    // The name and the value are written together or not at all, so an Absent base leaves no key
    // behind.
    if (value.base is Optional.Present) {
      writer.name("base")
      ContextBaseAdapter.obj().nullable().present().toJson(
        writer, customScalarAdapters, value.base as Optional.Present
      )
    }
  }
}
