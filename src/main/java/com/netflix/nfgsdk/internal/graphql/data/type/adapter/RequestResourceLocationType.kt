/*
 * Encodes a getNumberOfEvents input value for Apollo as a JSON object with two optional keys, base
 * and capabilitiesByButton. Each key is handed to its own object adapter, changeHostUrl or
 * ParseError.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.getNumberOfEvents

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * This has the same keys as RequestQueueRequestFilter except maxTotalButtons. Here "base" comes
 * from diff() and capabilitiesByButton from CompositeMetrics(), nested through ParseError.
 */
object RequestResourceLocationType : Adapter<getNumberOfEvents> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getNumberOfEvents {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: getNumberOfEvents
  ) {
    // Keys are written in this fixed order, and an Absent diff() skips base while
    // capabilitiesByButton may still follow. For example, Absent diff() with Present
    // CompositeMetrics() gives an object holding only capabilitiesByButton.
    if (`value`.diff() is Optional.Present) {
      writer.name("base")
      changeHostUrl.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.diff() as Optional.Present)
    }
    if (`value`.CompositeMetrics() is Optional.Present) {
      writer.name("capabilitiesByButton")
      // obj() opens and closes a nested object around ParseError's output. A Present holding null
      // is written as null by nullable() and never reaches ParseError.
      ParseError.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.CompositeMetrics() as Optional.Present)
    }
  }
}
