package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery as UserIdsQuery

/**
 * userIds goes out through StringAdapter.list() and its b method, not a plain toJson call.
 */
object UserIdsWriter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    value: UserIdsQuery,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("userIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.userIds)
  }
}
