package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.LoginInput
import t2.f_2
import t2.g_2

/**
 * Type adapter for [LoginInput].
 * [LoginInput] is an input type, so it can only be written, not read.
 * The adapter writes the [LoginInput.userLoginId] and [LoginInput.password] fields,
 * and the optional [LoginInput.countryCode] field when it is present.
 */
object GetBodyAdapter : Adapter<LoginInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): LoginInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * userLoginId and password are written on every call, and only countryCode may be left out.
   */
  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: LoginInput) {
    // Keys come out in this order: userLoginId, password, then countryCode if it is Present.
    writer.name("userLoginId")
    Adapters.a.toJson(writer, customScalarAdapters, value.userLoginId)

    writer.name("password")
    Adapters.a.toJson(writer, customScalarAdapters, value.password)

    // An Absent countryCode writes no key at all.
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      Adapters.e(Adapters.i).b(
        writer, customScalarAdapters, value.countryCode as Optional.Present
      )
    }
  }
}
