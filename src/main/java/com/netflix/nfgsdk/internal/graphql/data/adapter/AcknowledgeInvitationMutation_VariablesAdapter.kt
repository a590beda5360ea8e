/*
 * Writes AcknowledgeInvitationMutation's input variable the same way
 * AcknowledgeFriendMutation_VariablesAdapter does, through the same RequestFutureAdapter list.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RequestFutureAdapter

/**
 * Writes the "input" field into an object the caller has already begun. Each entry is written as a
 * JSON object inside an array.
 */
object AcknowledgeInvitationMutation_VariablesAdapter {
    @JvmStatic
    fun write(writer: JsonWriter, input: AcknowledgeInvitationMutation, customScalarAdapters: CustomScalarAdapters) {
        
        // The key must come before the array, since JsonWriter pairs the next value written with
        // the last name.
        writer.name("input")
        RequestFutureAdapter.obj().list().toJson(writer, customScalarAdapters, input.input)
        
    }
}
