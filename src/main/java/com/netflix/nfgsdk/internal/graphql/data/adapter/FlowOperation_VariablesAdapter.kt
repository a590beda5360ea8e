/*
 * Writes the four FlowOperation variables into a JSON object that the caller has already opened,
 * in the fixed order flowKey, fields, profileIconSize, locale. No beginObject or endObject call is
 * made here.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.FlowOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FieldInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter

public object FlowOperation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: FlowOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("flowKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name("fields")
    // fields and locale pass through nullable adapters, so a null Kotlin value is written as an
    // explicit JSON null under its name rather than left out. flowKey and profileIconSize have no
    // such wrapper.
    FieldInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.fields)
    writer.name("profileIconSize")
    ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
