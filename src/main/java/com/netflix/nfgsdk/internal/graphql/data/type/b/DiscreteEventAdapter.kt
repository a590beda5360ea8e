package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.DiscreteEvent
import t2.f_2
import t2.g_2

/**
 * Type adapter for [DiscreteEvent].
 * [DiscreteEvent] is an input type, so it can only be written, not read.
 * The adapter writes the optional [DiscreteEvent.base] field when it is present.
 */
object DiscreteEventAdapter : Adapter<DiscreteEvent> {
  /**
   * Always throws IllegalStateException, because this type is only sent and never read.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): DiscreteEvent {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Adds pairs to an object the caller has already begun, and writes no braces of its own.
   */
  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: DiscreteEvent) {
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(EventBaseAdapter))).b(
        writer, customScalarAdapters, value.base as Optional.Present
      )
    }
  }
}
