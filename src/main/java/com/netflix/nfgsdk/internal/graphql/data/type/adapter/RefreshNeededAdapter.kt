/*
 * Serializes RefreshNeeded as one JSON scalar: fromJson feeds the read string to
 * RefreshNeeded.parse, and toJson writes the value property without any key.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.RefreshNeeded

public object RefreshNeededAdapter : Adapter<RefreshNeeded> {
  /**
   * A null from nextString throws NullPointerException at !! before parse is called.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshNeeded =
      RefreshNeeded.parse(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RefreshNeeded,
  ) {
    // Any key for this field comes from the caller's name() call made before this write.
    writer.value(`value`.value)
  }
}
