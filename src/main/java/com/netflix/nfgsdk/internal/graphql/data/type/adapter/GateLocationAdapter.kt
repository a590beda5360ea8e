/*
 * Serialises PageType as a bare JSON string: fromJson consumes one string token and converts it
 * with PageType.fromRawValue, and toJson writes the constant's rawValue, so the adapter never
 * opens an object or array.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PageType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object GateLocationAdapter : Adapter<PageType> {
  /**
   * The !! makes a null string from the reader fail here rather than inside safeValueOf.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageType = PageType.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageType,
  ): Unit {
    // Writes rawValue, the same string that fromJson reads back.
    writer.value(value.rawValue)
  }
}
