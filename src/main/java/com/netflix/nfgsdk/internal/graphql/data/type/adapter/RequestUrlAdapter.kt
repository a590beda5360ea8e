/*
 * Converts a RequestUrl to and from a single JSON scalar: reading parses one string, and writing
 * emits the address as one value with no field name, so it can fill any value position.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.RequestUrl

public object RequestUrlAdapter : Adapter<RequestUrl> {
  /**
   * The !! throws NullPointerException if nextString returns null, so a JSON null cannot become a
   * RequestUrl.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestUrl =
      RequestUrl.parse(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestUrl,
  ) {
    // Only a value is written here; the caller supplies any field name.
    writer.value(`value`.address)
  }
}
