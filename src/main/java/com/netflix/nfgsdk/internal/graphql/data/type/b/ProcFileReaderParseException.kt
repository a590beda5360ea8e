package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkDispatcherFactory

import t2.f_2
import t2.g_2

object ProcFileReaderParseException : Adapter<NetworkDispatcherFactory> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): NetworkDispatcherFactory {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkDispatcherFactory
  ) {
    // Only Present fields are written, in this order. An Absent field produces no key at all,
    // which differs from sending an explicit null.
    if (`value`.putMetric() is Optional.Present) {
      writer.name("growthInputNode")
      Adapters.e(Adapters.b(Adapters.d(Sysconf, false, 1, null))).b(writer, customScalarAdapters,
          `value`.putMetric() as Optional.Present)
    }
    if (`value`.set() is Optional.Present) {
      writer.name("growthAction")
      Adapters.e(Adapters.b(getScClkTck)).b(writer, customScalarAdapters, `value`.set() as Optional.Present)
    }
    if (`value`.getMetric() is Optional.Present) {
      writer.name("growthActionName")
      // growthActionName and sessionId go through the same Adapters.i wrapping, so both values are
      // written the same way.
      Adapters.e(Adapters.i).b(writer, customScalarAdapters, `value`.getMetric() as Optional.Present)
    }
    if (`value`.CompositeMetrics() is Optional.Present) {
      writer.name("sessionId")
      Adapters.e(Adapters.i).b(writer, customScalarAdapters, `value`.CompositeMetrics() as Optional.Present)
    }
  }
}
