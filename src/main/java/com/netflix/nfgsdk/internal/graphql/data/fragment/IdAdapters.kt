/*
 * Converts between JSON and Id for a selection with a single required string field, id. fromJson
 * collects the field by name and then builds Id, while toJson delegates to write, which emits only
 * the name and the value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotZeroItemsSection as Id


object IdAdapters {
  object IdAdapter : Adapter<Id> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Id {
      var id: String? = null

      // selectName gives 0 for "id", and any other result ends the loop; a repeated id key
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // When the response had no id, missingField is called with the name "id" before the Id is
      // constructed.
      if (id == null) {
        missingField(reader, "id")
      }

      return Id(
        id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Id) {
      write(writer, customScalarAdapters, value)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = fromJson(reader, customScalarAdapters)

    /**
     * Writes no beginObject or endObject, so the caller must already have opened the enclosing
     * object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Id) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
