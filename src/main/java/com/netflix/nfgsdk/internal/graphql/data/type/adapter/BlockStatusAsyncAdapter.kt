package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.BlockStatusAsync
import t2.f_2
import t2.g_2

public object BlockStatusAsyncAdapter : Adapter<BlockStatusAsync> {
  @JvmStatic
  public fun write(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    async: BlockStatusAsync,
  ) {
    writer.value(async.value)
  }

  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): BlockStatusAsync {
    // A null from nextString makes the !! throw NullPointerException.
    val rawValue = reader.nextString()
    return BlockStatusAsync.fromString(rawValue!!)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BlockStatusAsync,
  ) {
    write(writer, customScalarAdapters, value)
  }
}
