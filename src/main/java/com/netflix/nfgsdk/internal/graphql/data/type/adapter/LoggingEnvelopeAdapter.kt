/*
 * Serializes a LoggingEnvelope input value, writing its optional base field as a nested object
 * produced by LoggingEnvelopeBaseAdapter rather than MaturityLevelAdapter. Any read attempt fails.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingEnvelope
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object LoggingEnvelopeAdapter : Adapter<LoggingEnvelope> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoggingEnvelope {
    // Reaching fromJson means the adapter was used for an output field, so it throws with this
    // message.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoggingEnvelope) {
    val base = value.base
    if (base is Optional.Present) {
      writer.name("base")
      // Read the wrapper chain from the inside out: LoggingEnvelopeBaseAdapter writes the fields,
      // obj() adds the braces, nullable() allows null, and present() unwraps the Optional.
      LoggingEnvelopeBaseAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, base)
    }
  }
}
