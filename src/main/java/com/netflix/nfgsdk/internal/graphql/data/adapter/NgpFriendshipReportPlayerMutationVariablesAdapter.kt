/*
 * Writes the variables of NgpFriendshipReportPlayerMutation as a single input key holding a nested
 * object. The caller opens the variables object before this call and closes it after, and
 * serializeVariables adds nothing else to it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipReportPlayerMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PlayerIdentityServiceStatusAdapter

object NgpFriendshipReportPlayerMutationVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: NgpFriendshipReportPlayerMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The input object goes under the key "input", written through PlayerIdentityServiceStatusAdapter
    // wrapped by obj().
    writer.name("input")
    PlayerIdentityServiceStatusAdapter.obj().toJson(writer,
        customScalarAdapters, value.input)
  }
}
