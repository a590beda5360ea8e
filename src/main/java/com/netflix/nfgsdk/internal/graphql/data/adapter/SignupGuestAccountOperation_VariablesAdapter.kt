/*
 * Writes the variables of SignupGuestAccountOperation into a JSON writer: profileIconSize through
 * its adapter, followed by a nullable locale.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.netflix.nfgsdk.internal.graphql.data.SignupGuestAccountOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSize_ResponseAdapter
import com.apollographql.apollo.api.json.JsonWriter

public object SignupGuestAccountOperation_VariablesAdapter {
  @JvmStatic
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: SignupGuestAccountOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("profileIconSize")
    // This call has no nullable() wrapper, unlike the locale value below, which may be null.
    ProfileIconSize_ResponseAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)

    writer.name("locale")
    // A null locale is still written under its key, as an explicit JSON null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
