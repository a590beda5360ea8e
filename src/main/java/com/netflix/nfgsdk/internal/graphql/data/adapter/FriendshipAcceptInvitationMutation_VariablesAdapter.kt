/*
 * Serializes the variables of FriendshipAcceptInvitationMutation: its input value goes under one
 * key, and the obj() wrapper around Cache opens and closes the nested object so that Cache writes
 * only the fields inside it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.FriendshipAcceptInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.Cache
import com.apollographql.apollo.api.json.JsonWriter

object FriendshipAcceptInvitationMutation_VariablesAdapter {
    fun writeInput(
        writer: JsonWriter,
        input: FriendshipAcceptInvitationMutation,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes only the "input" entry, so the enclosing variables object must already be open on
        // the writer.
        writer.name("input")
        Cache.obj().toJson(writer, customScalarAdapters, input.input)
    }
}
