/*
 * Maps FetchPlayerAutoGenHandlesError to and from its JSON string form. It reads a string into the
 * type and writes the value's rawValue back out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object FetchPlayerAutoGenHandlesErrorAdapter : Adapter<FetchPlayerAutoGenHandlesError> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchPlayerAutoGenHandlesError = FetchPlayerAutoGenHandlesError.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchPlayerAutoGenHandlesError,
  ): Unit {
    writer.value(value.rawValue)
  }
}
