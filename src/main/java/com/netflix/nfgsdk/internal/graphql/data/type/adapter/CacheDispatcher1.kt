/*
 * Turns an HttpClientStack into a single playerId JSON field through StringAdapter, and throws in
 * the reverse direction.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.HttpClientStack

public object CacheDispatcher1 : Adapter<HttpClientStack> {
  /**
   * Any attempt to decode raises IllegalStateException instead of building a value.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HttpClientStack =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HttpClientStack,
  ) {
    // No object brackets are written here, so the enclosing object has to be open on the writer
    // before toJson runs.
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
  }
}
