/*
 * Reads and writes the access-denied error action as a bare JSON string: fromJson takes the next
 * string from the reader and hands it to safeValueOf, which picks the constant, and toJson writes
 * that constant's rawValue; no object or array wraps the value in either direction.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessDeniedErrorAction
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AccessActionAdapter : Adapter<NGPAccessDeniedErrorAction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPAccessDeniedErrorAction {
    // The !! throws on a JSON null before fromRawValue is reached.
    val rawValue = reader.nextString()!!
    return NGPAccessDeniedErrorAction.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NGPAccessDeniedErrorAction) {
    // Writes rawValue, which fromJson reads back to the same value.
    writer.value(value.rawValue)
  }
}
