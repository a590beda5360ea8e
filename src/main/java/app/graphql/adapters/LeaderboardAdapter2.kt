/*
 * Reads a leaderboard wrapper. __typename is read first and is required, and then
 * PlayerEntryAdapter reads the same object only if i_2.a accepts the type name as the leaderboard
 * type. Writing mirrors this: it emits __typename, then the nested fields only when
 * onNGPLeaderboard is present.
 */
package app.graphql.adapters

import app.ngp.Leaderboard2
import app.ngp.OnNGPLeaderboard3
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

object LeaderboardAdapter2 : a_2<Leaderboard2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): Leaderboard2 {
    var onNGPLeaderboard: OnNGPLeaderboard3? = null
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
    // A type name other than the leaderboard one gives a Leaderboard2 whose onNGPLeaderboard is
    // null rather than an error.
    if (i_2.a(i_2.c("NGPLeaderboard"), customScalarAdapters.f(), typename)) {
      onNGPLeaderboard = PlayerEntryAdapter.fromJson(reader, customScalarAdapters)
    }

    return Leaderboard2(
            typename = typename,
            onNGPLeaderboard = onNGPLeaderboard
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: Leaderboard2) {
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    if (value.onNGPLeaderboard != null) {
      PlayerEntryAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
    }
  }
}
