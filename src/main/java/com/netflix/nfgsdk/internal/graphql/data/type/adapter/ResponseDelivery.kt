/*
 * Turns a Closed input value into its GraphQL JSON form for Apollo, writing set() under base
 * through the changeHostUrl object adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.Closed

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ResponseDelivery : Adapter<Closed> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Closed {
    // Decoding always throws, so this adapter is usable only when Closed is being written out.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Closed
  ) {
    // A single optional key. An Absent set() leaves the written object empty rather than holding a
    // null "base".
    if (`value`.set() is Optional.Present) {
      writer.name("base")
      // A Present holding null writes "base": null, unlike Absent, which omits the key. Otherwise
      // obj() wraps changeHostUrl's fields in a nested object.
      changeHostUrl.obj().nullable().present().toJson(writer, customScalarAdapters,
          `value`.set() as Optional.Present)
    }
  }
}
