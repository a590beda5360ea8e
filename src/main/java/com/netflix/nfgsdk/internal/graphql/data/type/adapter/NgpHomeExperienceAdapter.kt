/*
 * Maps NGPHomeExperience to and from one JSON string: fromJson hands the text to fromValue, and
 * toJson writes the value property back out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NGPHomeExperience
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object NgpHomeExperienceAdapter : Adapter<NGPHomeExperience> {
  /**
   * Reads a single token, so the reader must already sit on this field's value, past its name.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NGPHomeExperience {
    // The value must be a non-null string; the !! rejects a JSON null.
    val rawValue = reader.nextString()!!
    return NGPHomeExperience.fromValue(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NGPHomeExperience) {
    // Writes the rawValue string, matching what fromJson reads back.
    writer.value(value.value)
  }
}
