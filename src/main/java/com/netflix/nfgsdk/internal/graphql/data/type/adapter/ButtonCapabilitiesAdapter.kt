/*
 * Serializes a ButtonCapabilities input value into GraphQL request JSON, writing base and then
 * capabilitiesByButton as keys of an object the caller has already opened. Reading is refused,
 * because the type is only ever sent and never parsed from a response.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ButtonCapabilities
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object ButtonCapabilitiesAdapter : Adapter<ButtonCapabilities> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ButtonCapabilities {
    // Input objects are written into requests and never read back, so any attempt to parse one
    // fails at once with this IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ButtonCapabilities) {
    val base = value.base
    // An Optional.Absent field is skipped entirely, so no key is emitted. Optional.Present(null)
    // still writes "base": null through the nullable() wrapper.
    if (base is Optional.Present) {
      writer.name("base")
      MaturityLevelAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, base)
    }
    val capabilitiesByButton = value.capabilitiesByButton
    if (capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // The name is written only inside the check, so the key and its value always appear together
      // or not at all.
      ParseError.obj().nullable().present().toJson(writer, customScalarAdapters, capabilitiesByButton)
    }
  }
}
