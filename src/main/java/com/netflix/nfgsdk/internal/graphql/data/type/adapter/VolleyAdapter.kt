package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.Volley
import t2.f_2
import t2.g_2

public object VolleyAdapter : Adapter<Volley> {
  /**
   * If nextString yields null, the !! throws NullPointerException before fromString runs.
   */
  public fun read(reader: f_2, customScalarAdapters: CustomScalarAdapters): Volley {
    val rawValue = reader.nextString()
    return Volley.fromString(rawValue!!)
  }

  /**
   * Writes volley.value, the same form read hands to fromString. fromJson and toJson only delegate
   * to read and write.
   */
  public fun write(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    volley: Volley,
  ) {
    writer.value(volley.value)
  }

  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Volley =
      read(reader, customScalarAdapters)

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Volley,
  ) {
    write(writer, customScalarAdapters, value)
  }
}
