/*
 * Writes an Event input value as GraphQL JSON, emitting "base" from putMetric() only when it is
 * Present; reading throws since the type is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.Event

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ResponseErrorListener : Adapter<Event> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Event {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Event
  ) {
    if (`value`.putMetric() is Optional.Present) {
      writer.name("base")
      // Through nullable(), Present(null) writes "base": null, while Absent omits the key
      // altogether.
      changeHostUrl.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.putMetric() as Optional.Present)
    }
  }
}
