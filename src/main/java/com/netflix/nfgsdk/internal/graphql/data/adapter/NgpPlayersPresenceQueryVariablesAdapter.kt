/*
 * Serializes the presence query's variables. The user ids go under "userIds" as a string array,
 * inside a JSON object that the caller has already begun.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery

object NgpPlayersPresenceQueryVariablesAdapter {
    @JvmStatic
    fun serializeVariables(
        writer: JsonWriter,
        userIdsData: NgpPlayersPresenceQuery,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // No nullable() wrapper is used, so userIds is never written as JSON null.
        writer.name("userIds")
        // Each entry must be non-null, and an empty list is written as [].
        StringAdapter.list().toJson(writer, customScalarAdapters, userIdsData.userIds)
    }
}
