package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ExclusiveActionType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object EndExclusiveActionAdapter : Adapter<ExclusiveActionType> {
  /**
   * A null from nextString makes the !! throw NullPointerException before
   * ExclusiveActionType.fromString runs.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExclusiveActionType {
    val rawValue = reader.nextString()
    return ExclusiveActionType.fromString(rawValue!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExclusiveActionType,
  ) {
    writer.value(value.value)
  }
}
