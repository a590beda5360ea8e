package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.PreferredLanguageOperation
import t2.g_2

object PreferredLanguageOperation_VariablesAdapter {
  fun serializeVariables(
    writer: g_2,
    value: PreferredLanguageOperation,
    customScalarAdapters: x_2,
  ) {
    // The JSON key must match the variable name preferredLanguage. It is the only variable sent.
    writer.name("preferredLanguage")
    b_2.a.toJson(writer, customScalarAdapters, value.preferredLanguage)
  }
}
