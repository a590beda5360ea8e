/*
 * Converts a localized description holding one nullable string, value, to and from JSON, with
 * b_2.i used both for reading and for writing.
 */
package app.graphql.adapters

import app.ngp.LocalizedDescription2
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object ValueAdapter : a_2<LocalizedDescription2> {
  private val RESPONSE_NAMES: List<String> = listOf("value")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): LocalizedDescription2 {
    var value: String? = null
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If value never appears, the result simply holds null; nothing here throws for a missing
    // field.
    return LocalizedDescription2(value = value)
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: LocalizedDescription2) {
    writer.l0("value")
    b_2.i.toJson(writer, customScalarAdapters, value.value)
  }
}
