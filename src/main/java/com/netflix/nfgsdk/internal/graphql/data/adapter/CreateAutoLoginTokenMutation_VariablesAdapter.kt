/*
 * Serializes a CreateAutoLoginTokenMutation's variables as one tokenScope entry, appended to a
 * JSON object that the caller opens and closes.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CreateAutoLoginTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.TokenScope_ResponseAdapter

object CreateAutoLoginTokenMutation_VariablesAdapter {
  /**
   * The key is written before the value; a toJson call alone would leave a value with no name
   * inside the object.
   */
  fun serializeVariables(
    writer: JsonWriter,
    value: CreateAutoLoginTokenMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // tokenScope is written by TokenScope_ResponseAdapter directly, with no wrapper around it.
    writer.name("tokenScope")
    TokenScope_ResponseAdapter.toJson(writer, customScalarAdapters,
         value.tokenScope)
  }
}
