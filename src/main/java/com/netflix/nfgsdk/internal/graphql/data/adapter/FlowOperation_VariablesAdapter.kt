package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.FlowOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FieldInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter
import t2.g_2

public object FlowOperation_VariablesAdapter {
  public fun serializeVariables(
    writer: g_2,
    `value`: FlowOperation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // The four variables are written in a fixed order: flowKey, fields, profileIconSize and
    // locale. Each key must match a variable name declared by the operation.
    writer.name("flowKey")
    b_2.a.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name("fields")
    b_2.b(b_2.d(FieldInputAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.fields)
    writer.name("profileIconSize")
    ProfileIconSizeAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
    writer.name("locale")
    b_2.i.toJson(writer, customScalarAdapters, value.locale)
  }
}
