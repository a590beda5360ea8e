/*
 * Reads and writes TypedNode, a __typename key followed by leaderboard entries that PayloadAdapter
 * handles. fromJson requires __typename, calls reader.k() and then hands the reader to
 * PayloadAdapter. toJson writes __typename and then lets PayloadAdapter write its fields right
 * after it.
 */
package app.graphql.adapters

import leaderboard.PayloadAdapter
import ngp.TypedNode
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

public object TypedNodeAdapter : a_2<TypedNode> {
  private val RESPONSE_KEYS: List<String> = listOf("__typename")

  public override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      TypedNode {
    var typename: String? = null
    while(true) {
      when (reader.g0(RESPONSE_KEYS)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException before PayloadAdapter is ever reached.
    checkNotNull(typename) {
      "__typename was not found"
    }
    reader.k()
    val leaderboardEntries = PayloadAdapter.fromJson(reader, customScalarAdapters)
    return TypedNode(
      typename = typename,
      leaderboardEntries = leaderboardEntries
    )
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: TypedNode
  ) {
    writer.l0("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    PayloadAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntries)
  }
}
