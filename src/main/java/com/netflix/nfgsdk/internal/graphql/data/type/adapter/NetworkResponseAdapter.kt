/*
 * Maps the NetworkResponse type to and from a plain JSON string value, with no object structure.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NetworkResponse
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object NetworkResponseAdapter : Adapter<NetworkResponse> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkResponse {
    // A JSON null throws at the !!; otherwise the string goes to NetworkResponse.putMetric to
    // build the result.
    val rawValue = reader.nextString()!!
    return NetworkResponse.putMetric(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NetworkResponse) {
    // The string written is value.value, the counterpart of what fromJson reads.
    writer.value(value.value)
  }
}
