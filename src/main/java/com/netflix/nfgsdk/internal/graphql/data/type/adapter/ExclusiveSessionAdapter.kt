package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.ExclusiveSession

/**
 * Adapter for a scalar sent as a bare JSON string in both directions.
 */
public object ExclusiveSessionAdapter : Adapter<ExclusiveSession> {
  /**
   * If nextString returns null, the !! throws NullPointerException before parse runs.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExclusiveSession =
      ExclusiveSession.parse(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExclusiveSession,
  ) {
    writer.value(`value`.token)
  }
}
