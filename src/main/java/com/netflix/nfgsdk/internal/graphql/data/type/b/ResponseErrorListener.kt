package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.Event

import t2.f_2
import t2.g_2

object ResponseErrorListener : Adapter<Event> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Event {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Event
  ) {
    // Here "base" comes from putMetric(), not set() or diff() as in the sibling adapters. An
    // Absent value leaves the object with no keys.
    if (`value`.putMetric() is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(changeHostUrl, false, 1, null))).b(writer, customScalarAdapters,
          `value`.putMetric() as Optional.Present)
    }
  }
}
