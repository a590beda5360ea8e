/*
 * Decodes a polymorphic NgpLeaderboard3: it first reads "__typename", then parses the
 * NGPLeaderboard fragment through OnLeaderboardAdapter only when the i_2 test on that type name
 * passes. Writing emits __typename followed by the fragment's fields when a fragment is present.
 */
package app.graphql.adapters

import app.ngp.NgpLeaderboard3
import app.ngp.OnLeaderboard
import s5.a_2
import s5.b_2
import s5.i_2
import s5.m_2
import w5.f_2
import w5.g_2

object NgpLeaderboardAdapter : a_2<NgpLeaderboard3> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
    NgpLeaderboard3 {
    var _typename: String? = null
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> _typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // check throws IllegalStateException with the message below when no "__typename" was read, so
    // the type test never receives null.
    check(_typename != null) {
      "__typename was not found"}

    reader.k()
    // When the test is false, onNgpLeaderboard is null and only the type name is kept.
    val _onNgpLeaderboard: OnLeaderboard? = if (i_2.a(i_2.c("NGPLeaderboard"), customScalarAdapters.f(), _typename)) OnLeaderboardAdapter.fromJson(reader, customScalarAdapters) else null

    return NgpLeaderboard3(
      typename = _typename,
      onNgpLeaderboard = _onNgpLeaderboard,
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: NgpLeaderboard3
  ) {
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
  
    // No key is written for the fragment; OnLeaderboardAdapter writes its fields straight after
    // __typename into the same writer.
    if (value.onNgpLeaderboard != null) {
      OnLeaderboardAdapter.toJson(writer, customScalarAdapters, value.onNgpLeaderboard)
    }
  }
}
