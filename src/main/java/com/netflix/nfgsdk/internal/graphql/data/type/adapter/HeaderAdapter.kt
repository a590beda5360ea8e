/*
 * Maps Header to and from one JSON scalar: fromJson reads a string and passes it to Header.parse,
 * while toJson writes the value property back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.Header

public object HeaderAdapter : Adapter<Header> {
  /**
   * Needs a string token; if nextString returns null, !! throws NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Header =
      Header.parse(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Header,
  ) {
    // No name() is written here, so a caller inside an object must write the key before handing
    // control to this adapter.
    writer.value(`value`.value)
  }
}
