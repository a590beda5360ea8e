/*
 * Converts PresenceStatus values to and from bare JSON strings: reading hands the next string
 * token to PresenceStatus.fromRawValue, and writing emits rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Type adapter for [PresenceStatus].
 * Reads and writes [PresenceStatus] values as their raw strings.
 */
object PresenceStatusAdapter : Adapter<PresenceStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceStatus {
    return PresenceStatus.fromRawValue(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresenceStatus) {
    // Only the value is written here, never a field name, so inside an object the enclosing
    // adapter must call writer.name first.
    writer.value(value.rawValue)
  }
}
