/*
 * Converts the quit enum to and from JSON. fromJson hands the string it reads to quit.safeValueOf,
 * and toJson writes rawValue as a plain string.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.quit

public object CpuMetrics : Adapter<quit> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): quit {
    // The !! turns a null from nextString into a NullPointerException.
    val rawValue = reader.nextString()!!
    return quit.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: quit,
  ) {
    writer.value(value.rawValue)
  }
}
