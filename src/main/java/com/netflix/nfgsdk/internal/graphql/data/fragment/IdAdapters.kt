package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2

import t2.f_2
import t2.g_2

/**
 * Adapter for the Id fragment, which holds one required "id" string.
 */
object IdAdapters {
  object IdAdapter : Adapter<Id> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): Id {
      var id: String? = null

      while (true) {
        when (reader.l0(RESPONSE_NAMES)) {
          0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // When the response had no id, f_2.a is called with the name "id" before the Id is
      // constructed.
      if (id == null) {
        com.apollographql.apollo.api.f_2.a(reader, "id")
      }

      return Id(
        id
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: Id) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: f_2, customScalarAdapters: CustomScalarAdapters) = fromJson(reader, customScalarAdapters)

    fun write(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: Id) {
      writer.name("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
