package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEvent
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Type adapter for [DiscreteEvent].
 * [DiscreteEvent] is an input type, so it can only be written, not read.
 * The adapter writes the optional [DiscreteEvent.base] field when it is present.
 */
object DiscreteEventAdapter : Adapter<DiscreteEvent> {
  /**
   * Always throws IllegalStateException, because this type is only sent and never read.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscreteEvent {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Adds pairs to an object the caller has already begun, and writes no braces of its own.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscreteEvent) {
    if (value.base is Optional.Present) {
      writer.name("base")
      EventBaseAdapter.obj().nullable().present().toJson(
        writer, customScalarAdapters, value.base as Optional.Present
      )
    }
  }
}
