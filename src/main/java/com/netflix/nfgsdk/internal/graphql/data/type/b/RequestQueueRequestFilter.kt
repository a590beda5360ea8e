package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.RemovedContext

import t2.f_2
import t2.g_2

object RequestQueueRequestFilter : Adapter<RemovedContext> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): RemovedContext {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemovedContext
  ) {
    if (`value`.set() is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(changeHostUrl, false, 1, null))).b(writer, customScalarAdapters,
          `value`.set() as Optional.Present)
    }
    if (`value`.getMetric() is Optional.Present) {
      writer.name("capabilitiesByButton")
      // capabilitiesByButton nests ParseError, so its fields follow the rules in
      // ParseError.toJson, including skipping Absent fields.
      Adapters.e(Adapters.b(Adapters.d(ParseError, false, 1, null))).b(writer, customScalarAdapters,
          `value`.getMetric() as Optional.Present)
    }
    if (`value`.CompositeMetrics() is Optional.Present) {
      writer.name("maxTotalButtons")
      // maxTotalButtons uses Adapters.k with no Adapters.b wrapper, unlike the object-typed fields
      // above it.
      Adapters.e(Adapters.k).b(writer, customScalarAdapters, `value`.CompositeMetrics() as Optional.Present)
    }
  }
}
