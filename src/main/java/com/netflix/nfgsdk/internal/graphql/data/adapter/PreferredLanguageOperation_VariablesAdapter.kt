/*
 * Serializes the preferred-language mutation's only variable, preferredLanguage, as one named
 * string entry. It goes through the non-null StringAdapter into a JSON object the caller has
 * already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation

object PreferredLanguageOperation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SavePreferredLanguageMutation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("preferredLanguage")
    StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguage)
  }
}
