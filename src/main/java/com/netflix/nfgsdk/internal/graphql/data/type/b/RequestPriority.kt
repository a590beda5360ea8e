package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidWebViewPackageInfo

import t2.f_2
import t2.g_2

object RequestPriority : Adapter<AndroidWebViewPackageInfo> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): AndroidWebViewPackageInfo {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AndroidWebViewPackageInfo
  ) {
    // "base" uses the same changeHostUrl-based wrapping as the other adapters in this package, so
    // a change there affects all of them.
    if (`value`.putMetric() is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(changeHostUrl, false, 1, null))).b(writer, customScalarAdapters,
          `value`.putMetric() as Optional.Present)
    }
    if (`value`.getMetric() is Optional.Present) {
      writer.name("canHandleActions")
      // canHandleActions is wrapped with Adapters.a around internalNotifyOnFinished, unlike the
      // Adapters.d wrapping of "base". The two fields are encoded differently.
      Adapters.e(Adapters.b(Adapters.a(internalNotifyOnFinished))).b(writer, customScalarAdapters,
          `value`.getMetric() as Optional.Present)
    }
  }
}
