/*
 * Converts game summary JSON to and from GameSummary objects. GameAdapter reads the plain fields
 * in one pass and then rewinds the reader twice, so the content-advisory and sub-game-info
 * fragment adapters can each parse the same object. Only after that does it check the required
 * fields. DisplayNameAdapter reads and writes each entry of the tags list. On output, plain fields
 * are written by name, and the fragment adapters add their fields to the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameContentAdvisory as GameDetails
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object CoreStatsAdapters {
  internal object GameAdapter : Adapter<GameSummary> {
    /**
     * selectName returns an index into this list, and the when branches in fromJson map each index
     * to a field. Reordering these entries means renumbering those branches.
     */
    private val fieldNames: List<String> =
        listOf("__typename", "gameId", "unifiedEntityId", "title", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSummary {
      var `__typename`: String? = null
      var gameId: Int? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      var tags: List<GameSummary.Tag>? = null
      var metrics: GameDetails? = null
      var info: SubGameInfo? = null
      // Any selectName result outside 0 to 4 ends the loop. Required fields that are still unset
      // afterwards are caught by the checks below.
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null gives a null list; otherwise each array element is an object read by
          // DisplayNameAdapter.
          4 -> tags = DisplayNameAdapter.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Fragment spreads read the same object again from its start.
      reader.rewind()
      metrics = GameContentAdvisoryAdapters.GameContentAdvisoryAdapter.fromJson(reader, customScalarAdapters)
      // Without this second rewind, SubGameInfoAdapter would start where the advisory adapter
      // stopped reading.
      reader.rewind()
      info = SubGameInfoAdapters.SubGameInfoAdapter.fromJson(reader, customScalarAdapters)
      // Required fields are checked only after both fragments are read. title and tags may stay
      // null and are not checked.
      if (`__typename` == null) {
        missingField(reader, "__typename")
      }
      if (gameId == null) {
        missingField(reader, "gameId")
      }
      if (unifiedEntityId == null) {
        missingField(reader, "unifiedEntityId")
      }
      return GameSummary(`__typename`, gameId, unifiedEntityId, title, tags, metrics, info)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameSummary
    ) {
      // Only names and values are written here. Opening and closing the object is left to the
      // caller, as obj() does for each tag.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tags")
      DisplayNameAdapter.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.tags)
      // The fragment adapters write their fields without a name of their own, so those fields land
      // flat in the same object as the fields above. This mirrors how fromJson rereads that
      // object.
      GameContentAdvisoryAdapters.GameContentAdvisoryAdapter.toJson(writer, customScalarAdapters, value.gameContentAdvisory)
      SubGameInfoAdapters.SubGameInfoAdapter.toJson(writer, customScalarAdapters, value.subGameInfo)
    }
  }

  internal object DisplayNameAdapter : Adapter<GameSummary.Tag> {
    private val fieldNames: List<String> = listOf("displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameSummary.Tag {
      var displayName: String? = null
      // Any result other than 0 ends reading. If displayName repeats, the last value wins; if it
      // is absent, the Tag gets null.
      while (reader.selectName(fieldNames) == 0) {
        displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return GameSummary.Tag(displayName)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameSummary.Tag
    ) {
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }
}
