/*
 * Adds the public users query's variables to a JSON object that the caller opens and closes: the
 * userIds key, then the ids as one array in list order, each element written by StringAdapter
 * through list().
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery

public object NgpPublicUsersQueryVariablesAdapter {
  public fun writeVariables(
    writer: JsonWriter,
    operation: NgpPublicUsersQuery,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("userIds")
    // As in the stat list adapter, the outer StringAdapter wraps StringAdapter, the String adapter used for
    // __typename.
    StringAdapter.list().toJson(writer, customScalarAdapters, operation.userIds)
  }
}
