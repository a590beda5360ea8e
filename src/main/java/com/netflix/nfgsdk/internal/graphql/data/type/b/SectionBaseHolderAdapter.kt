package com.netflix.nfgsdk.internal.graphql.data.type.b

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.SectionBaseHolder
import t2.f_2
import t2.g_2

public object SectionBaseHolderAdapter : Adapter<SectionBaseHolder> {
  /**
   * Reading this type always throws; it is only written out.
   */
  override public fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SectionBaseHolder =
      throw IllegalStateException("Input type used in output position")

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionBaseHolder,
  ) {
    // Skipping the key when base is absent keeps the output free of a dangling name with no value.
    if(value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(SectionBaseAdapter))).b(writer, customScalarAdapters, value.base)
    }
  }
}
