package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.b_2
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationSelected
import t2.f_2
import t2.g_2

public object SocialNotificationSelectedAdapter : Adapter<SocialNotificationSelected> {
  public override
      fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      SocialNotificationSelected {
    // This is an input type, so reading it from a response always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialNotificationSelected,
  ) {
    // A base that is not Present writes nothing, not even the key. Otherwise the name comes first,
    // then the value through SetFtlTargetAdapter.
    if (value.base is Optional.Present) {
      writer.name("base")
      b_2.e(b_2.b(b_2.d(SetFtlTargetAdapter, false, 1, null))).b(writer,
          customScalarAdapters, value.base)
    }
  }
}
