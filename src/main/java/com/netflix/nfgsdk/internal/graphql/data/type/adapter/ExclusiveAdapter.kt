/*
 * Writes an Exclusive input object into GraphQL JSON, handing its nested base field to
 * BaseInputAdapter; reading throws. The caller must open and close the surrounding object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.Exclusive
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ExclusiveAdapter : Adapter<Exclusive> {
  /**
   * Any decode attempt ends in IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Exclusive = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Exclusive) {
    // Present(null) writes "base": null; Absent omits the key.
    if (value.base is Optional.Present) {
	  writer.name("base")
	  BaseInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
