/*
 * Writes the variables of ProfileIconOperation as JSON: one "profileIconSize" entry, with its
 * value serialized by ProfileIconSizeAdapter. The caller must already have a JSON object open for
 * the name to go into.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.ProfileIconOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter
import com.apollographql.apollo.api.json.JsonWriter

object ProfileIconOperationVariablesAdapter {
  @JvmStatic
  fun serializeVariables(
    writer: JsonWriter,
    value: ProfileIconOperation,
    context: CustomScalarAdapters
  ) {
    writer.name("profileIconSize")
    ProfileIconSizeAdapter.toJson(writer, context, value.profileIconSize)
  }
}
