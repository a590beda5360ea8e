/*
 * Reads a MoreEntries as its "__typename" followed by a fragment that PayloadAdapter parses from
 * the same object, and writes both back in that order. The fragment is not optional here:
 * PayloadAdapter runs for every type name.
 */
package app.graphql.adapters

import app.ngp.MoreEntries
import fragment.PayloadAdapter
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object TypedNodeAdapter2 : a_2<MoreEntries> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      MoreEntries {
    var string: String? = null
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> string = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "__typename" throws IllegalStateException, which also lets string be passed to the
    // constructor below as non-null.
    check(string != null) {
      "__typename was not found"}
    reader.k()
    val payloadValue = PayloadAdapter.fromJson(reader, customScalarAdapters)
    return MoreEntries(
        string,
        payloadValue
      )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: MoreEntries
  ) {
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)

    // PayloadAdapter writes its fields right after __typename, with no key of its own.
    PayloadAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
  }
}
