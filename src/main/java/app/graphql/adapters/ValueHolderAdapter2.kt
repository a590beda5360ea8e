/*
 * Converts Message2 to and from one optional value key, using b_2.i in both directions.
 */
package app.graphql.adapters

import app.ngp.Message2
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

public object ValueHolderAdapter2 : a_2<Message2> {
  private val RESPONSE_KEYS: List<String> = listOf("value")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): Message2 {
    var value: String? = null
    while(true) {
      when (reader.g0(RESPONSE_KEYS)) {
        0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing value key leaves the field null, and a repeated key keeps the last value read.
    return Message2(
      value = value
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: Message2
  ) {
    writer.l0("value")
    b_2.i.toJson(writer, customScalarAdapters, value.value)
  }
}
