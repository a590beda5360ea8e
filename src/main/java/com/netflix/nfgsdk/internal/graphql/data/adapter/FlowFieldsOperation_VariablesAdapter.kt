/*
 * Writes the variables of the mutation imported as FlowFieldsOperation into a JSON writer. It
 * writes flowKey as a required string, fields as an object through the imported input adapter, and
 * locale as a nullable string, each name followed at once by its value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupGuest2RegisteredGuestMutation as FlowFieldsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPSignupRegistrationInputFieldsAdapter as FlowFieldsInput_InputAdapter
import com.apollographql.apollo.api.json.JsonWriter

public object FlowFieldsOperation_VariablesAdapter {
  @JvmStatic
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: FlowFieldsOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("flowKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)

    writer.name("fields")
    FlowFieldsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.fields)

    // The name is written even when locale is null, so a null locale comes out as an explicit JSON
    // null.
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
