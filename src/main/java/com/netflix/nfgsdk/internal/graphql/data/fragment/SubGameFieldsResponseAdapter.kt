/*
 * Converts the sub-game fragment (SubGameInfo, imported here as SubGameFields) between JSON and
 * objects. SubGameFieldsAdapter handles the outer object's single optional "subGame" key and
 * passes the nested object to SubGameAdapter, which reads two optional strings. No field is
 * required: a missing key and a JSON null both become null. Each toJson writes every key, emitting
 * null for absent values.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.SubGameInfo as SubGameFields

public object SubGameFieldsResponseAdapter {
  public object SubGameFieldsAdapter : Adapter<SubGameFields> {
    /**
     * Index 0 maps to the when branch that reads subGame; any other index ends the loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("subGame")

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SubGameFields,
    ) {
      writer.name("subGame")
      // nullable() writes JSON null when subGame is null. obj() is unbuffered because
      // SubGameAdapter never rewinds.
      SubGameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subGame)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGameFields {
      var subGame: SubGameFields.SubGame? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> subGame = SubGameAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check, so even an empty object yields SubGameFields(subGame =
      // null).
      return SubGameFields(
        subGame = subGame
      )
    }
  }

  public object SubGameAdapter : Adapter<SubGameFields.SubGame> {
    /**
     * Index 0 maps to universalLinkUri and 1 to displaySubtitle; the when branches must match this
     * order.
     */
    private val RESPONSE_NAMES: List<String> = listOf("universalLinkUri", "displaySubtitle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubGameFields.SubGame {
      var universalLinkUri: String? = null
      var displaySubtitle: String? = null
      // For example, {"displaySubtitle":"x"} yields SubGame(universalLinkUri = null,
      // displaySubtitle = "x").
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> universalLinkUri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displaySubtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SubGameFields.SubGame(
        universalLinkUri = universalLinkUri,
        displaySubtitle = displaySubtitle
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SubGameFields.SubGame,
    ) {
      // Both keys are always written, nulls included, so reading the output back gives an equal
      // object.
      writer.name("universalLinkUri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.universalLinkUri)
      writer.name("displaySubtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displaySubtitle)
    }
  }
}
