/*
 * Converts StatsService values to and from JSON strings: reading takes a string token and maps it
 * through StatsService.safeValueOf, and writing emits rawValue. The JvmStatic writeValue repeats
 * toJson so that Java callers can use it as a static call.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.StatsService

public object AndroidAuthenticator : Adapter<StatsService> {
  /** Writes the raw value of [value], the same way [toJson] does. */
  @JvmStatic
  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatsService,
  ) {
    writer.value(value.rawValue)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatsService {
    // The !! turns a null from nextString into a NullPointerException before safeValueOf is
    // reached.
    val rawValue = reader.nextString()!!
    return StatsService.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatsService,
  ) {
    writer.value(value.rawValue)
  }
}
