/*
 * Serializes an AppStoreInput into GraphQL request JSON, one way only. toJson writes bare
 * name/value pairs, so the enclosing JSON object must already be open; an obj() wrapper opens it
 * when this adapter is nested elsewhere. Each string field is written only when its Optional is
 * Present.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.AppStoreInput

object AppStoreInputAdapter : Adapter<AppStoreInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AppStoreInput {
    // Reading is unsupported, so any attempt to deserialize this type fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppStoreInput
  ) {
    if (value.iTunesIdentifier is Optional.Present) {
      writer.name("iTunesIdentifier")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.iTunesIdentifier)
    }
    // Present(null) still writes the key, as "locale": null, while Absent leaves it out entirely.
    if (value.locale is Optional.Present) {
      writer.name("locale")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.locale)
    }
    if (value.storeCountry is Optional.Present) {
      writer.name("storeCountry")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.storeCountry)
    }
  }
}
