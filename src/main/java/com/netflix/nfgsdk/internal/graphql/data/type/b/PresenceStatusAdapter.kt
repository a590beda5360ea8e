package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceStatus
import t2.f_2
import t2.g_2

/**
 * Type adapter for [PresenceStatus].
 * Reads and writes [PresenceStatus] values as their raw strings.
 */
object PresenceStatusAdapter : Adapter<PresenceStatus> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PresenceStatus {
    // The !! throws NullPointerException when the reader gives null, so a null status fails
    // instead of mapping to any value.
    return PresenceStatus.fromRawValue(reader.nextString()!!)
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: PresenceStatus) {
    writer.value(value.rawValue)
  }
}
