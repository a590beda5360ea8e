/*
 * Serializes TokenScope as its raw string: fromJson maps the next string through
 * TokenScope.Companion.fromRawValue, and both toJson and writeRawValue write rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object TokenScope_ResponseAdapter : Adapter<TokenScope> {
  @JvmStatic
  public fun writeRawValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TokenScope,
  ) {
    writer.value(value.rawValue)
  }

  /**
   * A JSON null fails at the !! before any raw value is mapped.
   */
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenScope =
      TokenScope.Companion.fromRawValue(reader.nextString()!!)

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TokenScope,
  ) {
    writer.value(value.rawValue)
  }
}
