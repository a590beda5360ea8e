package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

public object IdFragmentResponseAdapter {
  public object IdAdapter : a_2<IdFragment> {
    private val responseNames: List<String> = listOf("id")

    public override fun fromJson(reader: f_2, customScalarAdapters: x_2): IdFragment {
      var id: String? = null
      while(true) {
        when (reader.l0(responseNames)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required: when absent, f_2.a is called with "id" instead of building IdFragment with
      // null.
      return IdFragment(
        id = id ?: com.apollographql.apollo.api.f_2.a(reader, "id")
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: x_2,
      `value`: IdFragment,
    ) {
      writer.name("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
