/*
 * Wraps the "ngpCurrentPlayer" response field into CurrentPlayerData2 and writes it back, leaving
 * the nested player object to CurrentPlayer2Adapter through the b_2.c and b_2.b calls that the
 * read and write paths share.
 */
package app.graphql.adapters

import app.ngp.CurrentPlayerData2
import app.ngp.CurrentPlayer2
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object NgpCurrentPlayerAdapter : a_2<CurrentPlayerData2> {

  private val RESPONSE_NAMES = listOf("ngpCurrentPlayer")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
    CurrentPlayerData2 {
    var ngpCurrentPlayer: CurrentPlayer2? = null
    // A 0 result is the only case that reads; anything else ends the loop, so a missing key yields
    // a null ngpCurrentPlayer.
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> ngpCurrentPlayer = b_2.b(b_2.c(CurrentPlayer2Adapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentPlayerData2(
      ngpCurrentPlayer = ngpCurrentPlayer,
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: CurrentPlayerData2
  ) {
    writer.l0("ngpCurrentPlayer")
    b_2.b(b_2.c(CurrentPlayer2Adapter, true)).toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
  }
}
