package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.TimingEventArgs
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Type adapter for [TimingEventArgs].
 * [TimingEventArgs] is an input type, so it can only be written, not read.
 * The adapter writes the optional [TimingEventArgs.base] and
 * [TimingEventArgs.capabilitiesByButton] fields when they are present.
 */
object TimingEventArgsAdapter : Adapter<TimingEventArgs> {
  /**
   * Always throws IllegalStateException, because the type is write-only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimingEventArgs {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Each field is checked on its own, so the object may hold neither key, either one, or both.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimingEventArgs) {
    if (value.base is Optional.Present) {
      writer.name("base")
      ArgsBaseAdapter.obj().nullable().present().toJson(
        writer, customScalarAdapters, value.base as Optional.Present
      )
    }
    // When both fields are Present, base is written first and capabilitiesByButton follows it.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      CapabilitiesByButtonAdapter.obj().nullable().present().toJson(
        writer, customScalarAdapters, value.capabilitiesByButton as Optional.Present
      )
    }
  }
}
