package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.x_2
import com.apollographql.apollo.api.f_2
import json.JsonStreamReader
import json.JsonStreamWriter

internal object CoreStatsAdapters {
  /**
   * Reads its own fields first, then lets two fragment adapters read the same JSON object for
   * theirs.
   */
  internal object GameAdapter : a_2<GameSummary> {
    /**
     * The order matters: selectName returns an index into this list, and the when branches below
     * match those indexes.
     */
    private val fieldNames: List<String> =
        listOf("__typename", "gameId", "unifiedEntityId", "title", "tags")

    override fun fromJson(reader: JsonStreamReader, customScalarAdapters: x_2): GameSummary {
      var `__typename`: String? = null
      var gameId: Int? = null
      var unifiedEntityId: String? = null
      var title: String? = null
      var tags: List<GameSummary.Tag?>? = null
      var metrics: GameDetails? = null
      var info: SubGameInfo? = null
      // The loop ends when selectName gives any index outside 0..4.
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> `__typename` = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> gameId = b_2.b.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = b_2.a.fromJson(reader, customScalarAdapters)
          3 -> title = b_2.i.fromJson(reader, customScalarAdapters)
          4 -> tags = b_2.b(b_2.a(b_2.b(b_2.d(DisplayNameAdapter)))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Fragment spreads read the same object again from its start.
      reader.rewind()
      metrics = GameDetailsAdapters.GameDetailsAdapter.fromJson(reader, customScalarAdapters)
      // This second rewind is needed too; without it SubGameInfoAdapter would start wherever
      // GameDetailsAdapter stopped.
      reader.rewind()
      info = SubGameInfoAdapters.SubGameInfoAdapter.fromJson(reader, customScalarAdapters)
      // Required fields are checked only after both fragments have read; title and tags may stay
      // null.
      if (`__typename` == null) {
        f_2.a(reader, "__typename")
      }
      if (gameId == null) {
        f_2.a(reader, "gameId")
      }
      if (unifiedEntityId == null) {
        f_2.a(reader, "unifiedEntityId")
      }
      return GameSummary(`__typename`, gameId, unifiedEntityId, title, tags, metrics, info)
    }

    override fun toJson(
      writer: JsonStreamWriter,
      customScalarAdapters: x_2,
      `value`: GameSummary
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("gameId")
      b_2.b.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("unifiedEntityId")
      b_2.a.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      b_2.i.toJson(writer, customScalarAdapters, value.title)
      writer.name("tags")
      b_2.b(b_2.a(b_2.b(b_2.d(DisplayNameAdapter)))).toJson(writer, customScalarAdapters,
          value.tags)
      // Fragment fields go into the same open object under no name of their own, beside gameId and
      // the rest.
      GameDetailsAdapters.GameDetailsAdapter.toJson(writer, customScalarAdapters, value.gameDetails)
      SubGameInfoAdapters.SubGameInfoAdapter.toJson(writer, customScalarAdapters, value.subGameInfo)
    }
  }

  internal object DisplayNameAdapter : a_2<GameSummary.Tag> {
    private val fieldNames: List<String> = listOf("displayName")

    override fun fromJson(reader: JsonStreamReader, customScalarAdapters: x_2): GameSummary.Tag {
      var displayName: String? = null
      // Stops at the first name other than displayName; if none is found the Tag holds null.
      while (reader.selectName(fieldNames) == 0) {
        displayName = b_2.i.fromJson(reader, customScalarAdapters)
      }
      return GameSummary.Tag(displayName)
    }

    override fun toJson(
      writer: JsonStreamWriter,
      customScalarAdapters: x_2,
      `value`: GameSummary.Tag
    ) {
      writer.name("displayName")
      b_2.i.toJson(writer, customScalarAdapters, value.displayName)
    }
  }
}
