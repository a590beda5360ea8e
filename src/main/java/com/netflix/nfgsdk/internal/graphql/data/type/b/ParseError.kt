package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.logHandledException

import t2.f_2
import t2.g_2

/**
 * Writes this input object field by field. A field is written only when its Optional is Present,
 * so an Absent field is left out of the JSON entirely rather than sent as null.
 */
object ParseError : Adapter<logHandledException> {
  /**
   * Reading is refused: this type only goes out in requests, so any attempt to parse it fails at
   * once with IllegalStateException.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): logHandledException {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: logHandledException
  ) {
    // Each key must be written before its value. Keys come out in the order of these checks,
    // ending with the two ab-prefixed fields. The Present wrapper itself is passed on, not an
    // unwrapped value.
    if (`value`.diff() is Optional.Present) {
      writer.name("pinotPlayback")
      Adapters.e(Adapters.b(Adapters.d(getRetryPolicy, false, 1, null))).b(writer, customScalarAdapters,
          `value`.diff() as Optional.Present)
    }
    if (`value`.CompositeMetrics() is Optional.Present) {
      writer.name("pinotAddToList")
      Adapters.e(Adapters.b(Adapters.d(notifyOnFinishedFailed, false, 1, null))).b(writer, customScalarAdapters,
          `value`.CompositeMetrics() as Optional.Present)
    }
    if (`value`.set() is Optional.Present) {
      writer.name("pinotTextWithChevron")
      Adapters.e(Adapters.b(Adapters.d(ServerError, false, 1, null))).b(writer, customScalarAdapters,
          `value`.set() as Optional.Present)
    }
    if (`value`.putMetric() is Optional.Present) {
      writer.name("pinotPrePostPlayCountdown")
      Adapters.e(Adapters.b(Adapters.d(isRequestInFlight, false, 1, null))).b(writer, customScalarAdapters,
          `value`.putMetric() as Optional.Present)
    }
    if (`value`.getMetric() is Optional.Present) {
      writer.name("pinotPrePostPlayCountdownWithProgressBar")
      Adapters.e(Adapters.b(Adapters.d(addRequestAnnotation, false, 1, null))).b(writer, customScalarAdapters,
          `value`.getMetric() as Optional.Present)
    }
    if (`value`.equals() is Optional.Present) {
      writer.name("pinotPrePostPlayDefault")
      Adapters.e(Adapters.b(Adapters.d(markInFlight, false, 1, null))).b(writer, customScalarAdapters,
          `value`.equals() as Optional.Present)
    }
    if (`value`.setIsValid() is Optional.Present) {
      writer.name("pinotHawkins")
      Adapters.e(Adapters.b(Adapters.d(setCacheEntry, false, 1, null))).b(writer, customScalarAdapters,
          `value`.setIsValid() as Optional.Present)
    }
    if (`value`.isValid() is Optional.Present) {
      writer.name("pinotCountdownHawkins")
      Adapters.e(Adapters.b(Adapters.d(isEligibleForFtl, false, 1, null))).b(writer, customScalarAdapters,
          `value`.isValid() as Optional.Present)
    }
    if (`value`.getMetrics() is Optional.Present) {
      writer.name("ab74220_pinotHawkinsIcon")
      Adapters.e(Adapters.b(Adapters.d(createMetrics, false, 1, null))).b(writer, customScalarAdapters,
          `value`.getMetrics() as Optional.Present)
    }
    if (`value`.CompositeMetricsCollectorBuilder() is Optional.Present) {
      writer.name("ab67034_pinotArtwork")
      Adapters.e(Adapters.b(Adapters.d(build, false, 1, null))).b(writer, customScalarAdapters,
          `value`.CompositeMetricsCollectorBuilder() as Optional.Present)
    }
  }
}
