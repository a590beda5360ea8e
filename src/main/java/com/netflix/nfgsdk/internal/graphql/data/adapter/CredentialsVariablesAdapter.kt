/*
 * Writes the four variables of a CredentialsOperation as name/value pairs in a fixed order:
 * credentials, recaptchaResult, profileIconSize, locale. Only names and values are written here,
 * so the caller opens and closes the enclosing JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CredentialsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.CredentialsInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileIconSizeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.RecaptchaResultInputAdapter

public object CredentialsVariablesAdapter {
  public fun writeVariables(
    writer: JsonWriter,
    `value`: CredentialsOperation,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("credentials")
    // obj() makes the input adapter write its fields inside a JSON object of their own, nested
    // under the name just written.
    CredentialsInputAdapter.obj().toJson(writer, customScalarAdapters, `value`.credentials)
    writer.name("recaptchaResult")
    // Unlike credentials, recaptchaResult goes through an extra nullable() wrapper around the same kind
    // of obj() adapter.
    RecaptchaResultInputAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        `value`.recaptchaResult)
    writer.name("profileIconSize")
    // profileIconSize goes straight through the type adapter's write function, with no obj() or
    // nullable() wrapper.
    ProfileIconSizeAdapter.write(writer, customScalarAdapters, `value`.profileIconSize)
    writer.name("locale")
    // NullableStringAdapter lets locale be written as JSON null when it is null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.locale)
  }
}
