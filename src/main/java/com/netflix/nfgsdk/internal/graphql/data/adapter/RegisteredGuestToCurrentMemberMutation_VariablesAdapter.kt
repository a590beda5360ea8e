package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.RegisteredGuestToCurrentMemberMutation
import t2.g_2

public object RegisteredGuestToCurrentMemberMutation_VariablesAdapter {
  /**
   * Only the "locale" variable is written. The key must match the variable name declared by the
   * operation.
   */
  public fun serializeVariables(
    writer: g_2,
    `value`: RegisteredGuestToCurrentMemberMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("locale")
    b_2.i.toJson(writer, customScalarAdapters, value.locale)
  }
}
