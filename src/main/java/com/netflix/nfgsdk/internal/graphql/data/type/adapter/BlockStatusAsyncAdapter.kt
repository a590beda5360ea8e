/*
 * Maps BlockStatusAsync to and from its JSON string form. Reading hands the string to
 * BlockStatusAsync.fromString, writing emits the value property, and toJson simply forwards to
 * write.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatusAsync
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object BlockStatusAsyncAdapter : Adapter<BlockStatusAsync> {
  @JvmStatic
  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    async: BlockStatusAsync,
  ) {
    writer.value(async.value)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockStatusAsync {
    val rawValue = reader.nextString()
    // A JSON null makes nextString return null, and the !! then throws NullPointerException.
    return BlockStatusAsync.fromString(rawValue!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BlockStatusAsync,
  ) {
    write(writer, customScalarAdapters, value)
  }
}
