package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.TimeoutOption
import t2.f_2
import t2.g_2

public object GetTimeoutMsAdapter : Adapter<TimeoutOption> {
  /**
   * If nextString yields null, the !! throws NullPointerException before TimeoutOption.fromString
   * is reached.
   */
  public fun read(reader: f_2, customScalarAdapters: CustomScalarAdapters): TimeoutOption {
    val rawValue = reader.nextString()
    return TimeoutOption.fromString(rawValue!!)
  }

  /**
   * Emits timeoutMs.value. fromJson and toJson only delegate to read and write, so any change
   * belongs here.
   */
  public fun write(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    timeoutMs: TimeoutOption,
  ) {
    writer.value(timeoutMs.value)
  }

  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): TimeoutOption =
      read(reader, customScalarAdapters)

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimeoutOption,
  ) {
    write(writer, customScalarAdapters, value)
  }
}
