package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Sysconf as SysconfType
import t2.f_2
import t2.g_2

// Input-only adapter: writes just the fields that are present, reading is rejected.
object SystemMetricsLoggerDelegate : Adapter<SysconfType> {
  /**
   * Always throws IllegalStateException; the type is write-only.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SysconfType {
    error("Input type used in output position")
  }

  /**
   * SysconfType aliases the data type because this package already declares an adapter object
   * named Sysconf.
   */
  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: SysconfType) {
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(TrackedEventAdapter, false))).toJson(writer, customScalarAdapters, value.base)
    }
    // This field is written independently of base; absent means no key.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      Adapters.e(Adapters.b(Adapters.obj(ParseError, false))).toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
