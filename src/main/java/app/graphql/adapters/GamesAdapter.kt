/*
 * Carries a list of Game objects as GameDetailPageData under the key "games" and hands each
 * element to GameAdapter. fromJson and toJson build the same nested adapter chain, so both
 * directions treat the list, its elements and their nullability alike. Changing one chain without
 * the other would break round trips.
 */
package app.graphql.adapters

import app.ngp.Game
import app.ngp.GameDetailPageData
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

public object GamesAdapter : Adapter<GameDetailPageData> {
  private val FIELD_NAMES: List<String> = listOf(
    "games"
  )

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): GameDetailPageData {
    var games: List<Game?>? = null

    while (true) {
      when (reader.g0(FIELD_NAMES)) {
        // The type List<Game?>? allows both a null list and null elements, and a missing "games"
        // key also leaves games null.
        0 -> games =
            Adapters.b(Adapters.a(Adapters.b(Adapters.c(GameAdapter, true)))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return GameDetailPageData(
      games = games
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GameDetailPageData,
  ) {
    writer.l0("games")
    Adapters.b(Adapters.a(Adapters.b(Adapters.c(GameAdapter, true)))).toJson(writer,
        customScalarAdapters, value.games)
  }
}
