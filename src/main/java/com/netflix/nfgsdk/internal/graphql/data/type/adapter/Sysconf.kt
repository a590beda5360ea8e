/*
 * Writes a JourneyNodeInput's three optional fields, inputNode, inputUserJourneyNode and nodeType,
 * in that order, each only when Present. It emits names and values without opening or closing an
 * object, so a caller must supply the braces. ProcFileReaderParseException does this by wrapping
 * the adapter in obj() for growthInputNode.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.JourneyNodeInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

// Input-only adapter: writes just the fields that are present, reading is rejected.
object Sysconf : Adapter<JourneyNodeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JourneyNodeInput {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JourneyNodeInput) {
    if (value.inputNode is Optional.Present) {
      writer.name("inputNode")
      // inputNode is a nullable string, so Present(null) is written as JSON null rather than
      // skipped.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.inputNode)
    }
    if (value.inputUserJourneyNode is Optional.Present) {
      writer.name("inputUserJourneyNode")
      BasicNetwork.nullable().present().toJson(writer, customScalarAdapters, value.inputUserJourneyNode)
    }
    if (value.nodeType is Optional.Present) {
      writer.name("nodeType")
      NodeTypeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.nodeType)
    }
  }
}
