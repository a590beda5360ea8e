/*
 * Writes a FlowConfig input value as four JSON fields in a fixed order: flowKey, fields,
 * isTrialOnly and locale. fields goes through FieldAdapter wrapped by obj(), which opens and
 * closes a nested object around it. A null locale is written as an explicit JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector as FlowConfig
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPSignupRegistrationInputFieldsAdapter as FieldAdapter
import com.apollographql.apollo.api.json.JsonWriter

object FlowConfigInputAdapter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    `value`: FlowConfig,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // No beginObject or endObject here, so the caller must already have opened the enclosing
    // object.
    writer.name("flowKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name("fields")
    FieldAdapter.obj().toJson(writer, customScalarAdapters, value.fields)
    writer.name("isTrialOnly")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isTrialOnly)
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
