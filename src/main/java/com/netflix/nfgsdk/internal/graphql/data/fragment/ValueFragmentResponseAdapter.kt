package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

public object ValueFragmentResponseAdapter {
  /**
   * value is optional: when absent from the input it stays null and is written back as null.
   */
  public object ValueAdapter : a_2<ValueFragment> {
    private val responseNames: List<String> = listOf("value")

    public override fun fromJson(reader: f_2, customScalarAdapters: x_2):
        ValueFragment {
      var value: String? = null
      while(true) {
        when (reader.l0(responseNames)) {
          0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ValueFragment(
        value = value
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: ValueFragment,
    ) {
      writer.name("value")
      b_2.i.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
