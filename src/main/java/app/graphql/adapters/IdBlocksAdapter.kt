/*
 * Reads and writes a CurrentPlayer3 made of an "id" string and a "blocks" list, with each list
 * element handled by BlockAdapter passed through b_2.d and b_2.a. Unlike the single-field adapters
 * here, both fields are required.
 */
package app.graphql.adapters

import app.ngp.Block
import app.ngp.CurrentPlayer3
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object IdBlocksAdapter : a_2<CurrentPlayer3> {
  private val RESPONSE_NAMES = listOf("id", "blocks")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      CurrentPlayer3 {
    var string: String? = null
    var list: List<Block>? = null
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> string = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> list =
            b_2.a(b_2.d(BlockAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! operators throw NullPointerException when "id" or "blocks" never matched in the loop,
    // so a partial response fails here instead of producing an object.
    return CurrentPlayer3(
        string!!,
        list!!
      )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: CurrentPlayer3
  ) {
    writer.l0("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
    // Fields are written in the same order as RESPONSE_NAMES, id before blocks.
    writer.l0("blocks")
    b_2.a(b_2.d(BlockAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.blocks)
  }
}
