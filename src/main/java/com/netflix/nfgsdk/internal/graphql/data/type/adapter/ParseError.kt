/*
 * Writes the logHandledException input object to JSON as up to ten optional nested objects, each
 * written by its own adapter in this package; reading throws because the type is an input type.
 * Every field follows one pattern: the accessor is checked for Optional.Present, the key is
 * written, then obj().nullable().present() writes the nested object or null. Keys come out in the
 * order of the checks.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.logHandledException

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ParseError : Adapter<logHandledException> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logHandledException {
    // Any read fails here, so this adapter can only appear where variables are serialized.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: logHandledException
  ) {
    // The JSON key comes from the string literal, not the accessor name, so diff() is sent as
    // pinotPlayback and renaming an accessor leaves the key unchanged. The cast is needed because
    // the second call to a function is not smart-cast.
    if (`value`.diff() is Optional.Present) {
      writer.name("pinotPlayback")
      getRetryPolicy.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.diff() as Optional.Present)
    }
    if (`value`.CompositeMetrics() is Optional.Present) {
      writer.name("pinotAddToList")
      notifyOnFinishedFailed.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.CompositeMetrics() as Optional.Present)
    }
    if (`value`.set() is Optional.Present) {
      writer.name("pinotTextWithChevron")
      ServerError.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.set() as Optional.Present)
    }
    if (`value`.putMetric() is Optional.Present) {
      writer.name("pinotPrePostPlayCountdown")
      isRequestInFlight.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.putMetric() as Optional.Present)
    }
    if (`value`.getMetric() is Optional.Present) {
      writer.name("pinotPrePostPlayCountdownWithProgressBar")
      addRequestAnnotation.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.getMetric() as Optional.Present)
    }
    if (`value`.equals() is Optional.Present) {
      writer.name("pinotPrePostPlayDefault")
      markInFlight.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.equals() as Optional.Present)
    }
    if (`value`.setIsValid() is Optional.Present) {
      writer.name("pinotHawkins")
      setCacheEntry.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.setIsValid() as Optional.Present)
    }
    if (`value`.isValid() is Optional.Present) {
      writer.name("pinotCountdownHawkins")
      isEligibleForFtl.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.isValid() as Optional.Present)
    }
    // For example, if only getMetrics() and CompositeMetricsCollectorBuilder() are Present, the
    // keys written are just ab74220_pinotHawkinsIcon and then ab67034_pinotArtwork; each Absent
    // accessor adds nothing.
    if (`value`.getMetrics() is Optional.Present) {
      writer.name("ab74220_pinotHawkinsIcon")
      createMetrics.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.getMetrics() as Optional.Present)
    }
    if (`value`.CompositeMetricsCollectorBuilder() is Optional.Present) {
      writer.name("ab67034_pinotArtwork")
      build.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.CompositeMetricsCollectorBuilder() as Optional.Present)
    }
  }
}
