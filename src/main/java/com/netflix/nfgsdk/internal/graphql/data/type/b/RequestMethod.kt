package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.SeveredForVppa

import t2.f_2
import t2.g_2

/**
 * This type is only written, never read. "base" is emitted only when diff() is Present; otherwise
 * no fields are written at all.
 */
object RequestMethod : Adapter<SeveredForVppa> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SeveredForVppa {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeveredForVppa
  ) {
    if (`value`.diff() is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(changeHostUrl, false, 1, null))).b(writer, customScalarAdapters,
          `value`.diff() as Optional.Present)
    }
  }
}
