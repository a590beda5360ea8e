package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.FlowConfig
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FieldAdapter
import t2.g_2

object FlowConfigInputAdapter {
  @JvmStatic
  fun write(
    writer: g_2,
    `value`: FlowConfig,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Keys are written in this fixed order on every call, and none is skipped.
    writer.name("flowKey")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name("fields")
    Adapters.obj(FieldAdapter, false).toJson(writer, customScalarAdapters, value.fields)
    writer.name("isTrialOnly")
    Adapters.f.toJson(writer, customScalarAdapters, value.isTrialOnly)
    writer.name("locale")
    // The locale key is always present. It is written as JSON null when no locale is set.
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
