/*
 * Serialises AppVersionState as a bare JSON string through the public read and write functions,
 * which hold the logic and which other code may call directly, outside the Adapter interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.AppVersionState
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object AppVersionStateAdapter : Adapter<AppVersionState> {
  /**
   * If nextString yields null, the !! throws NullPointerException before AppVersionState.fromString
   * is reached.
   */
  public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppVersionState {
    val rawValue = reader.nextString()
    // fromValue picks the constant; the adapter itself does no matching.
    return AppVersionState.fromValue(rawValue!!)
  }

  /**
   * Emits timeoutMs.value. fromJson and toJson only delegate to read and write, so any change
   * belongs here.
   */
  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    timeoutMs: AppVersionState,
  ) {
    // timeoutMs is the AppVersionState being written; its value string is what read hands to
    // fromValue when the JSON comes back.
    writer.value(timeoutMs.value)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppVersionState =
      read(reader, customScalarAdapters)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppVersionState,
  ) {
    write(writer, customScalarAdapters, value)
  }
}
