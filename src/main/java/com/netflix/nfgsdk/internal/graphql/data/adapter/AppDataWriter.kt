package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AppDataHolder
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AccountAdapter
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
object AppDataWriter {
  /**
   * Writes only the "appData" name and its value. No object begin or end is written here.
   */
  @JvmStatic
  fun write(writer: JsonWriter, value: AppDataHolder, cache: CustomScalarAdapters) {
    writer.name("appData")
    AccountAdapter.obj().toJson(writer, cache, value.appData)
  }
}
