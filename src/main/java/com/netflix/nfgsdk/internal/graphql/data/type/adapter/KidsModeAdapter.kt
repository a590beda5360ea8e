package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.KidsMode
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Type adapter for [KidsMode].
 * [KidsMode] is an input type, so it can only be written, not read.
 * The adapter writes the optional [KidsMode.base] field when it is present.
 */
object KidsModeAdapter : Adapter<KidsMode> {
  /**
   * No JSON can be turned into this type, so calling this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KidsMode {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KidsMode) {
    // An Absent base writes nothing, so the enclosing object may end up with no keys at all.
    if (value.base is Optional.Present) {
      writer.name("base")
      ContextBaseAdapter.obj().nullable().present().toJson(
        writer, customScalarAdapters, value.base as Optional.Present
      )
    }
  }
}
