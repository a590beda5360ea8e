package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.JourneyNodeInput
import t2.f_2
import t2.g_2

// Input-only adapter: writes just the fields that are present, reading is rejected.
object Sysconf : Adapter<JourneyNodeInput> {
  /**
   * Always throws IllegalStateException; the type is write-only.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): JourneyNodeInput {
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: JourneyNodeInput) {
    // Each of the three fields is checked separately, so any subset may be written, in the order
    // of these checks.
    if (value.inputNode is Optional.Present) {
      writer.name("inputNode")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.inputNode)
    }
    if (value.inputUserJourneyNode is Optional.Present) {
      writer.name("inputUserJourneyNode")
      // An absent field adds no key, unlike an explicit null.
      Adapters.e(Adapters.b(BasicNetwork)).toJson(writer, customScalarAdapters, value.inputUserJourneyNode)
    }
    if (value.nodeType is Optional.Present) {
      writer.name("nodeType")
      Adapters.e(Adapters.b(NodeTypeAdapter)).toJson(writer, customScalarAdapters, value.nodeType)
    }
  }
}
