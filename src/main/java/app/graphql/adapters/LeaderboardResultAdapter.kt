/*
 * Reads and writes LeaderboardResult, which holds __typename and a leaderboard that is filled only
 * when the type check for NGPLeaderboard passes. fromJson reads __typename first and fails without
 * it. It then calls reader.k() and may hand the reader to LeaderboardAdapter3. toJson writes
 * __typename and then the leaderboard fields if they are present.
 */
package app.graphql.adapters

import app.ngp.LeaderboardResult
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

object LeaderboardResultAdapter : a_2<LeaderboardResult> {

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): LeaderboardResult {
    var typename: String? = null
    loop@ while(true) {
      when (reader.g0(FIELD_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (typename == null) {
          throw IllegalStateException("__typename was not found".toString())
    } else {
        // rewind and read the fragment that matches __typename
        reader.k()
      }
    // For any other type name the read still succeeds, with leaderboard null.
    val leaderboard = if (i_2.a(i_2.c("NGPLeaderboard"), customScalarAdapters.f(), typename)) LeaderboardAdapter3.fromJson(reader, customScalarAdapters) else null
    return LeaderboardResult(
      typename = typename,
      leaderboard = leaderboard
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: LeaderboardResult) {
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    if (value.leaderboard != null) {
      LeaderboardAdapter3.toJson(writer, customScalarAdapters, value.leaderboard)
    }
  }
}

private val FIELD_NAMES = listOf(
  "__typename"
)
