package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.EncodeParameters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object EncodeParametersAdapter : Adapter<EncodeParameters> {
  /**
   * If nextString returns null, the !! throws NullPointerException. Otherwise the string is handed
   * to fromValue.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EncodeParameters =
      EncodeParameters.fromValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EncodeParameters) {
    // The value is emitted as a plain string, the same form fromJson reads.
    writer.value(value.value)
  }
}
