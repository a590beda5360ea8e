/*
 * Converts hasAttemptRemaining values to and from one JSON string: reading passes the string to
 * hasAttemptRemaining.diff.putMetric, and writing emits the string that value.diff() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.hasAttemptRemaining

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProcFileReader : Adapter<hasAttemptRemaining> {
  /**
   * The !! throws if the reader yields null instead of a string.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): hasAttemptRemaining =
      hasAttemptRemaining.diff.putMetric(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: hasAttemptRemaining
  ) {
    writer.value(`value`.diff())
  }
}
