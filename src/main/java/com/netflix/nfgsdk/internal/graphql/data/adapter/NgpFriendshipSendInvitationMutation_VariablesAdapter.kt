/*
 * Serializes the send-invitation mutation's variables. write() only adds a name and its value, so
 * the caller must already have opened the enclosing JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipSendInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CacheEntry

/**
 * "input" is the only variable written, through obj() wrapping CacheEntry.
 */
object NgpFriendshipSendInvitationMutation_VariablesAdapter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: NgpFriendshipSendInvitationMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("input")
    // obj() opens and closes a nested object around the fields that CacheEntry writes, so they
    // stay inside "input".
    CacheEntry.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
