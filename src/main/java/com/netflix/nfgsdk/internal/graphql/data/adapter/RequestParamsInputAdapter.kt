/*
 * Writes a RequestParams input value as three named JSON values: ssoToken, profileIconSize and
 * locale, in that order. Only names and values are written, so the caller opens and closes the
 * surrounding object. A null locale becomes JSON null; profileIconSize goes through the IntAdapter
 * imported from the project's type adapter package.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.RequestParams
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter

object RequestParamsInputAdapter {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    `value`: RequestParams,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("ssoToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    writer.name("profileIconSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.profileIconSize)
    writer.name("locale")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
