package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import t2.f_2
import t2.g_2

object IdFragmentAdapters {
  object IdAdapter : a_2<IdFragment> {
    private val fieldNames: List<String> = listOf(
        "id",
    )

    /**
     * Loops until l0 returns an index not handled below; index 0 is "id", so fieldNames order must
     * match the when branches.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: x_2): IdFragment {
      var id: String? = null

      while (true) {
        when (reader.l0(fieldNames)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An id still null after the loop goes to f_2.a with the field name instead of being stored.
      return IdFragment(
        id = id ?: com.apollographql.apollo.api.f_2.a(reader, "id")
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: x_2, `value`: IdFragment) {
      writer.name("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
