/*
 * Maps the isExpired enum between JSON and Kotlin. Reading passes the string through
 * isExpired.safeValueOf, and writing emits value.rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.isExpired

public object CpuFrequencyMetricsCollectorInitializer1 : Adapter<isExpired> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): isExpired {
    // If nextString gives null, the !! throws a NullPointerException and no value is returned.
    val rawValue = reader.nextString()!!
    return isExpired.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: isExpired,
  ) {
    writer.value(value.rawValue)
  }
}
