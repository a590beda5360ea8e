/*
 * Converts the Network type to and from a single JSON string, its rawValue, so unlike the input
 * adapters it supports reading as well as writing.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Network
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object NetworkAdapter : Adapter<Network> {
  /**
   * The !! makes a null string fail with NullPointerException before fromRawValue is called.
   */
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Network =
      Network.Companion.fromRawValue(reader.nextString()!!)

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Network,
  ) {
    writer.value(value.rawValue)
  }
}
