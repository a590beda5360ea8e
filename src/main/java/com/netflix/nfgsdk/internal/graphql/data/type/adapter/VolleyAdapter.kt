/*
 * Maps Volley values to and from JSON strings: read passes the string to Volley.fromValue, and
 * write emits the value property. fromJson and toJson only forward to read and write, so callers
 * can use the public read and write for the same conversion without going through the Adapter
 * interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SocialEvidenceType as Volley
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object VolleyAdapter : Adapter<Volley> {
  public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Volley {
    val rawValue = reader.nextString()
    // A JSON null makes nextString return null, and the !! then throws NullPointerException.
    return Volley.fromValue(rawValue!!)
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    volley: Volley,
  ) {
    writer.value(volley.value)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Volley =
      read(reader, customScalarAdapters)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Volley,
  ) {
    write(writer, customScalarAdapters, value)
  }
}
