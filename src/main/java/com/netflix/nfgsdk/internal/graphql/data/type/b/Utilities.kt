package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonCapabilitiesEvent
import t2.f_2
import t2.g_2

// Input-only adapter: writes just the fields that are present, reading is rejected.
object Utilities : Adapter<ButtonCapabilitiesEvent> {
  /**
   * Always throws IllegalStateException; this adapter is write-only.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ButtonCapabilitiesEvent {
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: ButtonCapabilitiesEvent) {
    // base and capabilitiesByButton are checked separately, so either may be written alone.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.obj(TrackedEventAdapter, false))).toJson(writer, customScalarAdapters, value.base)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      // An absent value adds no key, which is distinct from an explicit null.
      writer.name("capabilitiesByButton")
      Adapters.e(Adapters.b(Adapters.obj(ParseError, false))).toJson(writer, customScalarAdapters, value.capabilitiesByButton)
    }
  }
}
