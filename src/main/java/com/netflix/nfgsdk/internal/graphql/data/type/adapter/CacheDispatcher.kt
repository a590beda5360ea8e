/*
 * Maps the trim type to a JSON string through rawValue, and back through trim.safeValueOf applied
 * to the string the reader returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.trim

public object CacheDispatcher : Adapter<trim> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): trim {
    // The result of nextString is forced non-null with !!, so a null there ends in a
    // NullPointerException.
    val rawValue = reader.nextString()!!
    return trim.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: trim,
  ) {
    writer.value(value.rawValue)
  }
}
