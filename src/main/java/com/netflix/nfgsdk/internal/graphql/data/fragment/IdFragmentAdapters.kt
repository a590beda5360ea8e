/*
 * Reads and writes IdFragment, an alias here for PinotBillboardSectionTreatment, as a JSON object
 * with the single field id. Reading loops over field names until selectName finds none in the
 * list, keeping the last id string seen. Writing emits id with StringAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotBillboardSectionTreatment as IdFragment

object IdFragmentAdapters {
  object IdAdapter : Adapter<IdFragment> {
    private val fieldNames: List<String> = listOf(
        "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdFragment {
      var id: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An id still null after the loop goes to missingField with the field name instead of being stored.
      return IdFragment(
        id = id ?: missingField(reader, "id")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IdFragment) {
      // Only id is written, so JSON produced here reads back through fromJson to an equal id.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
