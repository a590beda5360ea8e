/*
 * Serializes the variables of an AllocateSyntheticTestsMutation into a JsonWriter whose variables
 * object the caller has already opened, adding exactly one key.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialDbRecordAdapter
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
object AllocateSyntheticTestsMutation_VariablesAdapter {
  /**
   * Writes only the "appData" name and its value. No object begin or end is written here.
   */
  @JvmStatic
  fun write(writer: JsonWriter, value: AllocateSyntheticTestsMutation, cache: CustomScalarAdapters) {
    writer.name("appData")
    // obj() wraps SocialDbRecordAdapter so the appData fields land inside a nested object under
    // the key rather than beside it.
    SocialDbRecordAdapter.obj().toJson(writer, cache, value.appData)
  }
}
