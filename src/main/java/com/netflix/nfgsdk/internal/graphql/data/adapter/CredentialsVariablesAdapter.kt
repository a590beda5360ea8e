package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.netflix.nfgsdk.internal.graphql.data.CredentialsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CredentialsInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RecaptchaResultInputAdapter
import t2.g_2

public object CredentialsVariablesAdapter {
  public fun writeVariables(
    writer: g_2,
    `value`: CredentialsOperation,
    customScalarAdapters: x_2,
  ) {
    // Four name/value pairs go out in a fixed order, each name call directly before its value.
    writer.name("credentials")
    b_2.d(CredentialsInputAdapter, false, 1,
        null).toJson(writer, customScalarAdapters, `value`.credentials)
    writer.name("recaptchaResult")
    // Unlike credentials, recaptchaResult goes through an extra b_2.b wrapper around the same kind
    // of b_2.d adapter.
    b_2.b(b_2.d(RecaptchaResultInputAdapter, false, 1, null)).toJson(writer, customScalarAdapters,
        `value`.recaptchaResult)
    writer.name("profileIconSize")
    ProfileIconSizeAdapter.write(writer, customScalarAdapters, `value`.profileIconSize)
    writer.name("locale")
    b_2.i.toJson(writer, customScalarAdapters, `value`.locale)
  }
}
