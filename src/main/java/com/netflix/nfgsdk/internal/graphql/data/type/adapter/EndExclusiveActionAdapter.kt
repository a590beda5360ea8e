package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ExclusiveActionType
import t2.f_2
import t2.g_2

public object EndExclusiveActionAdapter : Adapter<ExclusiveActionType> {
  /**
   * A null from nextString makes the !! throw NullPointerException before
   * ExclusiveActionType.fromString runs.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ExclusiveActionType {
    val rawValue = reader.nextString()
    return ExclusiveActionType.fromString(rawValue!!)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExclusiveActionType,
  ) {
    writer.value(value.value)
  }
}
