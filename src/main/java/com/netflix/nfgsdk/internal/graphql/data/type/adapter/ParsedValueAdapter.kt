/*
 * Reads a ParsedValue from a JSON string through ParsedValue.parse and writes it back from its raw
 * property rather than one named value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ParsedValue

public object ParsedValueAdapter : Adapter<ParsedValue> {
  /**
   * Reads a string token; a null from nextString throws NullPointerException at !! instead of
   * reaching parse.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParsedValue =
      ParsedValue.parse(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ParsedValue,
  ) {
    // Emits a single unnamed value, so the surrounding writer must already stand after a name or
    // inside an array.
    writer.value(`value`.raw)
  }
}
