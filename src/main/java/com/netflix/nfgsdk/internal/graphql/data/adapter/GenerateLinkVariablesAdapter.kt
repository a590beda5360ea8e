/*
 * Writes the variables of NgpLinkSharingGenerateLinkMutation as a single input key. Its value is
 * the mutation's input object, written by ClearCacheRequestAdapter inside obj(), which emits the
 * braces of that object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLinkSharingGenerateLinkMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ClearCacheRequestAdapter

public object GenerateLinkVariablesAdapter {
  public fun writeVariables(
    writer: JsonWriter,
    `value`: NgpLinkSharingGenerateLinkMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // This has the same shape as InputVariablesAdapter but uses ClearCacheRequestAdapter; the name call
    // must still come first.
    writer.name("input")
    // The caller keeps the enclosing variables object open across this call and closes it
    // afterwards.
    ClearCacheRequestAdapter.obj().toJson(writer, customScalarAdapters, `value`.input)
  }
}
