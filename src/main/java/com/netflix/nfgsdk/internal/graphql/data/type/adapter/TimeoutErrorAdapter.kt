/*
 * Converts FriendshipStatus, imported under the alias TimeoutError, between a JSON string and the
 * type: fromJson passes the string to fromRawValue and toJson writes rawValue back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.FriendshipStatus as TimeoutError

public object TimeoutErrorAdapter : Adapter<TimeoutError> {
  /**
   * Takes the JSON string as is; a null from nextString stops at !! with NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeoutError =
      TimeoutError.fromRawValue(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimeoutError,
  ) {
    // Writes rawValue as a bare value; the enclosing adapter supplies any key.
    writer.value(`value`.rawValue)
  }
}
