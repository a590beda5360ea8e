/*
 * Writes the variables of NgpFriendshipRejectInvitationMutation as the input key and, through
 * obj(), a nested object whose fields RejectInvitationInputAdapter writes.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RejectInvitationInputAdapter

object NgpFriendshipRejectInvitationMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: NgpFriendshipRejectInvitationMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The key is named before the value, because inside an object JsonWriter expects a name before
    // each value.
    writer.name("input")
    RejectInvitationInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
