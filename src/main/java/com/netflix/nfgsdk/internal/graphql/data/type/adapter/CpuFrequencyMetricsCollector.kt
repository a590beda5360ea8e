/*
 * Converts the Cache enum to and from a JSON string. fromJson maps the string it reads through
 * Cache.safeValueOf, and toJson writes value.rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Cache

public object CpuFrequencyMetricsCollector : Adapter<Cache> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cache {
    // A null from nextString fails at !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    return Cache.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Cache,
  ) {
    writer.value(value.rawValue)
  }
}
