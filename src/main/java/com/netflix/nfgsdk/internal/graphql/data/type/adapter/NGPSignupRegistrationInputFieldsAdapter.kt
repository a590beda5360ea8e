/*
 * Turns NGPSignupRegistrationInputFields into request JSON, writing email, password and consents
 * in that order and skipping any field whose Optional is Absent. The consents list reuses
 * ConsentInputAdapter under the local alias ConsentsAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ConsentInputAdapter as ConsentsAdapter

object NGPSignupRegistrationInputFieldsAdapter : Adapter<NGPSignupRegistrationInputFields> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPSignupRegistrationInputFields {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NGPSignupRegistrationInputFields
  ) {
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
    if (value.password is Optional.Present) {
      writer.name("password")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.password)
    }
    if (value.consents is Optional.Present) {
      writer.name("consents")
      // Read the wrapper chain from the inside out: obj() puts braces around each consent, the
      // first nullable() allows null entries, list() writes a JSON array, the second nullable()
      // allows the whole list to be null, and present() unwraps the Optional. For example,
      // Present(listOf(c, null)) writes [{...}, null].
      ConsentsAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters,
          value.consents)
    }
  }
}
