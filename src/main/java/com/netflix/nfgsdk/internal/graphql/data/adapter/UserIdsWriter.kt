package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.UserIdsQuery
import t2.g_2

/**
 * userIds goes out through b_2.a(b_2.a) and its b method, not a plain toJson call.
 */
object UserIdsWriter {
  @JvmStatic
  fun write(
    writer: g_2,
    value: UserIdsQuery,
    customScalarAdapters: x_2
  ) {
    writer.name("userIds")
    b_2.a(b_2.a).b(writer, customScalarAdapters, value.userIds)
  }
}
