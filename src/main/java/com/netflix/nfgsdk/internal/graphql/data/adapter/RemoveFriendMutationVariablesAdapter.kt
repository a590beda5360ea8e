/*
 * Writes the friend removal mutation's variables into the caller's open object. The input value
 * becomes a nested JSON object: obj() adds its braces and PlayerIdInputAdapter writes the fields
 * inside them.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PlayerIdInputAdapter

public object RemoveFriendMutationVariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: RemoveFriendMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // The operation takes one variable, written under the key "input" through
    // PlayerIdInputAdapter.
    writer.name("input")
    PlayerIdInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
