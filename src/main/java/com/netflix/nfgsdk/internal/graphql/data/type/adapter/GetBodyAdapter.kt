package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.LoginInput
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Type adapter for [LoginInput].
 * [LoginInput] is an input type, so it can only be written, not read.
 * The adapter writes the [LoginInput.userLoginId] and [LoginInput.password] fields,
 * and the optional [LoginInput.countryCode] field when it is present.
 */
object GetBodyAdapter : Adapter<LoginInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * userLoginId and password are written on every call, and only countryCode may be left out.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginInput) {
    // Keys come out in this order: userLoginId, password, then countryCode if it is Present.
    writer.name("userLoginId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userLoginId)

    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)

    // An Absent countryCode writes no key at all.
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.present().toJson(
        writer, customScalarAdapters, value.countryCode as Optional.Present
      )
    }
  }
}
