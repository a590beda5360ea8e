/*
 * Reads a player-centric entries result in two passes: first __typename, which must be present,
 * then PayloadAdapter over the same object when i_2.a matches the entries-connection type name.
 * The decoded entries land in leaderboardEntries, and toJson writes them after __typename only
 * when they are non-null.
 */
package app.graphql.adapters

import app.ngp.PlayerCentricEntries
import app.ngp.leaderboard.LeaderboardEntries
import app.ngp.leaderboard.PayloadAdapter
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

object LeaderboardEntriesConnectionAdapter2 : a_2<PlayerCentricEntries> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): PlayerCentricEntries {
    // leEntries stays null unless the i_2.a type test passes, and that null is what reaches
    // leaderboardEntries.
    var leEntries: LeaderboardEntries? = null
    var typename: String? = null
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(typename != null) {
      "__typename was not found"
    }

    // Go back to the start of the object to read the type-conditional fields
    reader.k()
    if (i_2.a(i_2.c("NGPLeaderboard_EntriesConnection"), customScalarAdapters.f(), typename)) {
      leEntries = PayloadAdapter.fromJson(reader, customScalarAdapters)
    }

    return PlayerCentricEntries(
            typename = typename,
            leaderboardEntries = leEntries
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: PlayerCentricEntries) {
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    if (value.leaderboardEntries != null) {
      PayloadAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
  }
}
