/*
 * Converts between a JSON object holding one required "id" string and IdFragment: fromJson picks
 * the field out by name, and toJson writes it back under the same name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardSectionTreatment as IdFragment

public object IdFragmentResponseAdapter {
  public object IdAdapter : Adapter<IdFragment> {
    private val responseNames: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdFragment {
      var id: String? = null
      // selectName returns 0 for each "id" key and another value once no listed name is left,
      // which ends the loop; if "id" appears twice, the later value wins.
      while(true) {
        when (reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required: when absent, missingField is called with "id" instead of building IdFragment with
      // null.
      return IdFragment(
        id = id ?: missingField(reader, "id")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IdFragment,
    ) {
      // Only the field is written here; opening and closing the surrounding object is left to the
      // caller, such as an obj() wrapper.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
