package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.TimeoutOption
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object GetTimeoutMsAdapter : Adapter<TimeoutOption> {
  /**
   * If nextString yields null, the !! throws NullPointerException before TimeoutOption.fromString
   * is reached.
   */
  public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutOption {
    val rawValue = reader.nextString()
    return TimeoutOption.fromString(rawValue!!)
  }

  /**
   * Emits timeoutMs.value. fromJson and toJson only delegate to read and write, so any change
   * belongs here.
   */
  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    timeoutMs: TimeoutOption,
  ) {
    writer.value(timeoutMs.value)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutOption =
      read(reader, customScalarAdapters)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimeoutOption,
  ) {
    write(writer, customScalarAdapters, value)
  }
}
