/*
 * Writes RegisteredGuestToCurrentMemberMutation's single variable, locale, into a JSON object the
 * caller already has open. A null locale is written as a JSON null under the same name rather than
 * omitted.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupRegisteredGuest2MemberMutation as RegisteredGuestToCurrentMemberMutation

public object RegisteredGuestToCurrentMemberMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: RegisteredGuestToCurrentMemberMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
