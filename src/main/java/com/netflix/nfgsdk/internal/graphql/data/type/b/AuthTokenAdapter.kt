package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.AuthToken
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object AuthTokenAdapter : Adapter<AuthToken> {
  /**
   * If nextString returns null, the !! throws NullPointerException before fromValue is reached.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthToken = AuthToken.fromValue(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthToken) {
    // The token is written as a bare string value, the same form fromJson reads.
    writer.value(value.tokenValue)
  }
}
