/*
 * Writes a NetworkDispatcherFactory as a GraphQL input object and throws if asked to read one.
 * toJson checks four accessors in a fixed order: putMetric, set, getMetric and CompositeMetrics.
 * For each one that returns Optional.Present, it writes a field name followed by the unwrapped
 * value, so Absent fields never appear in the JSON.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkDispatcherFactory

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProcFileReaderParseException : Adapter<NetworkDispatcherFactory> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkDispatcherFactory {
    // Any call to fromJson throws IllegalStateException, so this type can only be written, never
    // read.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NetworkDispatcherFactory
  ) {
    if (`value`.putMetric() is Optional.Present) {
      writer.name("growthInputNode")
      // obj() wraps Sysconf's field writes in beginObject and endObject, because Sysconf opens no
      // object itself.
      Sysconf.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.putMetric() as Optional.Present)
    }
    if (`value`.set() is Optional.Present) {
      writer.name("growthAction")
      // Unlike growthInputNode, this field has no obj() wrapper, so getScClkTck's own output is
      // the field's value.
      getScClkTck.nullable().present().toJson(writer, customScalarAdapters, `value`.set() as Optional.Present)
    }
    if (`value`.getMetric() is Optional.Present) {
      writer.name("growthActionName")
      // growthActionName and sessionId go through the same NullableStringAdapter wrapping, so both values are
      // written the same way.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.getMetric() as Optional.Present)
    }
    if (`value`.CompositeMetrics() is Optional.Present) {
      writer.name("sessionId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.CompositeMetrics() as Optional.Present)
    }
  }
}
