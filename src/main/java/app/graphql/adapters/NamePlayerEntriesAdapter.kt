/*
 * Reads and writes OnNGPLeaderboard2 from a JSON object with a required name and an optional
 * playerCentricEntries connection, which LeaderboardEntriesConnectionAdapter2 parses.
 */
package app.graphql.adapters

import app.ngp.OnNGPLeaderboard2
import app.ngp.PlayerCentricEntries
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object NamePlayerEntriesAdapter : Adapter<OnNGPLeaderboard2> {
  private val RESPONSE_NAMES = listOf("name", "playerCentricEntries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnNGPLeaderboard2 {
    var name: String? = null
    var playerCentricEntries: PlayerCentricEntries? = null

    // selectName gives 0 for name and 1 for playerCentricEntries, in RESPONSE_NAMES order; the
    // loop ends on any other result.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> playerCentricEntries = Adapters.nullable(Adapters.obj(LeaderboardEntriesConnectionAdapter2,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only name is asserted: a missing name throws NullPointerException, while a missing or null
    // playerCentricEntries is kept as null.
    return OnNGPLeaderboard2(
      name = name!!,
      playerCentricEntries = playerCentricEntries
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnNGPLeaderboard2
  ) {
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // The key is always written, even when the value is null; the nullable wrapper below deals
    // with the null value.
    writer.name("playerCentricEntries")
    Adapters.nullable(Adapters.obj(LeaderboardEntriesConnectionAdapter2,
        true)).toJson(writer, customScalarAdapters, value.playerCentricEntries)
  }
}
