/*
 * Maps the CacheEntry enum between JSON and Kotlin. The string read is passed to
 * CacheEntry.safeValueOf, and writing emits the enum's rawValue string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.CacheEntry

public object CpuFrequencyMetricsCollectorInitializer : Adapter<CacheEntry> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CacheEntry {
    // nextString's result is forced non-null, so a null there throws before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return CacheEntry.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CacheEntry,
  ) {
    writer.value(value.rawValue)
  }
}
