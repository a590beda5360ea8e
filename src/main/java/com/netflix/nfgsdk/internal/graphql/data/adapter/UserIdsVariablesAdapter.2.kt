package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.UserIdsOperation
import t2.g_2

public object UserIdsVariablesAdapter {
  public fun writeVariables(
    writer: g_2,
    operation: UserIdsOperation,
    customScalarAdapters: x_2,
  ) {
    writer.name("userIds")
    // As in the stat list adapter, the outer b_2.a wraps b_2.a, the String adapter used for
    // __typename.
    b_2.a(b_2.a).b(writer, customScalarAdapters, operation.userIds)
  }
}
