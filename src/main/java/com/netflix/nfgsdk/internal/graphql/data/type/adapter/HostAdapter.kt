/*
 * Converts Host values to and from bare JSON strings: reading passes the next string token to
 * Host.fromRawValue, and writing emits the value's rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Host
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Type adapter for [Host].
 * Reads and writes [Host] values as their raw strings.
 */
object HostAdapter : Adapter<Host> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Host {
    // The !! throws if the token reads as null, so fromRawValue only ever receives a non-null
    // string.
    return Host.fromRawValue(reader.nextString()!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Host) {
    writer.value(value.rawValue)
  }
}
