/*
 * Serializes an AndroidWebViewPackageInfo input value into GraphQL JSON. Reading is rejected
 * because the type is input-only. Each field is written only when its Optional is Present, so
 * Absent fields are left out rather than sent as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidWebViewPackageInfo

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RequestPriority : Adapter<AndroidWebViewPackageInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidWebViewPackageInfo {
    // Deserializing always throws, so this adapter can only be used on the write path.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AndroidWebViewPackageInfo
  ) {
    if (`value`.putMetric() is Optional.Present) {
      writer.name("base")
      // present() unwraps the Optional. nullable() lets Present(null) write JSON null. obj() hands
      // the inner object to changeHostUrl.
      changeHostUrl.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.putMetric() as Optional.Present)
    }
    if (`value`.getMetric() is Optional.Present) {
      // getMetric() is written as a list, with each element encoded by internalNotifyOnFinished.
      writer.name("canHandleActions")
      // canHandleActions is wrapped with StringAdapter around internalNotifyOnFinished, unlike the
      // obj() wrapping of "base". The two fields are encoded differently.
      internalNotifyOnFinished.list().nullable().present().toJson(writer, customScalarAdapters,
          `value`.getMetric() as Optional.Present)
    }
  }
}
