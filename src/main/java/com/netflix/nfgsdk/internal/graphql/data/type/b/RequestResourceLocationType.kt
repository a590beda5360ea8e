package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.getNumberOfEvents

import t2.f_2
import t2.g_2

/**
 * This has the same keys as RequestQueueRequestFilter except maxTotalButtons. Here "base" comes
 * from diff() and capabilitiesByButton from CompositeMetrics(), nested through ParseError.
 */
object RequestResourceLocationType : Adapter<getNumberOfEvents> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): getNumberOfEvents {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: getNumberOfEvents
  ) {
    if (`value`.diff() is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(changeHostUrl, false, 1, null))).b(writer, customScalarAdapters,
          `value`.diff() as Optional.Present)
    }
    if (`value`.CompositeMetrics() is Optional.Present) {
      writer.name("capabilitiesByButton")
      Adapters.e(Adapters.b(Adapters.d(ParseError, false, 1, null))).b(writer, customScalarAdapters,
          `value`.CompositeMetrics() as Optional.Present)
    }
  }
}
