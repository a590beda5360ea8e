/*
 * Turns a DataAccessEventArgs input object into GraphQL JSON and rejects decoding. The caller
 * supplies the surrounding object scope; this adapter only adds the "base" entry when that field
 * is set, delegating the nested object to EventBaseInputAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.DataAccessEventArgs
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DataAccessEventArgsAdapter : Adapter<DataAccessEventArgs> {
  /**
   * The throw expression satisfies the declared return type, so every call raises
   * IllegalStateException and returns nothing.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataAccessEventArgs = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DataAccessEventArgs) {
    // Present(null) writes "base": null, while Absent writes nothing.
    if (value.base is Optional.Present) {
	  writer.name("base")
	  EventBaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
