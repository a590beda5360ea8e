/*
 * Writes the variables of the mutation imported as FlowKeyOperation into a JSON writer: a required
 * flowKey string followed by a nullable locale.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation as FlowKeyOperation
import com.apollographql.apollo.api.json.JsonWriter

public object FlowKeyOperation_VariablesAdapter {
  @JvmStatic
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: FlowKeyOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("flowKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)

    // locale always gets a key, and a null value is written as an explicit JSON null.
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
