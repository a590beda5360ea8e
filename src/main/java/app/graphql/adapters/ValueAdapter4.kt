/*
 * Converts LocalizedDescription3 to and from one optional value key, read and written with b_2.i.
 */
package app.graphql.adapters

import app.ngp.LocalizedDescription3
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

public object ValueAdapter4 : a_2<LocalizedDescription3> {
  private val RESPONSE_KEYS: List<String> = listOf("value")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      LocalizedDescription3 {
    var value: String? = null
    while(true) {
      when (reader.g0(RESPONSE_KEYS)) {
        0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the value key never appears, the result holds null. toJson still writes the value key
    // with whatever the field holds.
    return LocalizedDescription3(
      value = value
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: LocalizedDescription3
  ) {
    writer.l0("value")
    b_2.i.toJson(writer, customScalarAdapters, value.value)
  }
}
