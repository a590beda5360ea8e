/*
 * Serializes the add-block mutation's variables by writing the input object into a JSON object
 * that the caller has already begun.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyAddBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CacheDispatcher1

public object NgpPlayerPrivacyAddBlockMutation_VariablesAdapter {
  public fun writeVariables(
    writer: JsonWriter,
    `value`: NgpPlayerPrivacyAddBlockMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The name call has to come before the value so that the CacheDispatcher1 output sits under the
    // key "input".
    writer.name("input")
    // obj() wraps the fields that CacheDispatcher1 writes in their own braces, so they form one
    // nested object.
    CacheDispatcher1.obj().toJson(writer, customScalarAdapters, `value`.input)
  }
}
