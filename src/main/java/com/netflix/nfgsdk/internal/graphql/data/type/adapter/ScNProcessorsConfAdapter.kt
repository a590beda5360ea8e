/*
 * Serializes a ScNProcessorsConf input object for a GraphQL request and refuses to parse one. The
 * single optional base field is written as a nested object by BaseInputAdapter, with null allowed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.ScNProcessorsConf
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ScNProcessorsConfAdapter : Adapter<ScNProcessorsConf> {
  /**
   * The throw expression fits the declared return type, so every call raises
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScNProcessorsConf = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ScNProcessorsConf) {
    // Absent keeps "base" out of the output; Present(null) writes it as null.
    if (value.base is Optional.Present) {
	  writer.name("base")
	  BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
