/*
 * Converts NgpLeaderboardData2, a response with one optional ngpLeaderboard object, to and from
 * JSON; LeaderboardAdapter2 handles the object itself, wrapped in Adapters.nullable.
 */
package app.graphql.adapters

import app.ngp.Leaderboard2
import app.ngp.NgpLeaderboardData2
import s5.Adapter
import s5.Adapters
import s5.CustomScalarAdapters
import w5.JsonReader
import w5.JsonWriter

object LeaderboardAdapter5 : Adapter<NgpLeaderboardData2> {
  private val RESPONSE_NAMES = listOf("ngpLeaderboard")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpLeaderboardData2 {
    var ngpLeaderboard: Leaderboard2? = null

    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper lets a JSON null come back as null instead of passing it to
        // LeaderboardAdapter2.
        0 -> ngpLeaderboard = Adapters.nullable(Adapters.obj(LeaderboardAdapter2,
            true)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // ngpLeaderboard is not asserted, so an absent or null leaderboard gives a result with
    // ngpLeaderboard = null.
    return NgpLeaderboardData2(
      ngpLeaderboard = ngpLeaderboard
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NgpLeaderboardData2
  ) {
    writer.name("ngpLeaderboard")
    Adapters.nullable(Adapters.obj(LeaderboardAdapter2,
        true)).toJson(writer, customScalarAdapters, value.ngpLeaderboard)
  }
}
