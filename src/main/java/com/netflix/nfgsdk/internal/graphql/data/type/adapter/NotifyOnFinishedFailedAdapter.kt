/*
 * Converts the NotifyOnFinishedFailed enum to and from a single JSON string through its raw value,
 * so reading and writing use the same text.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NotifyOnFinishedFailed
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object NotifyOnFinishedFailedAdapter : Adapter<NotifyOnFinishedFailed> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotifyOnFinishedFailed {
    // A JSON null makes !! throw NullPointerException instead of returning an enum value.
    val rawValue = reader.nextString()!!
    return NotifyOnFinishedFailed.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NotifyOnFinishedFailed) {
    // Writes rawValue, which fromRawValue reads back.
    writer.value(value.rawValue)
  }
}
