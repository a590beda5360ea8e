/*
 * Converts NotifyOnFinished between a JSON string and the object, reading through
 * NotifyOnFinished.parse and writing the value property back as one bare value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NotifyOnFinished

public object NotifyOnFinishedAdapter : Adapter<NotifyOnFinished> {
  /**
   * Reads one JSON string; a null result from nextString throws NullPointerException at !!.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotifyOnFinished =
      NotifyOnFinished.parse(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotifyOnFinished,
  ) {
    // Writes no key of its own; an enclosing object adapter must call name() before this write.
    writer.value(`value`.value)
  }
}
