/*
 * Maps a Description2 to and from a single "description" field; the value goes into the
 * constructor as read, so a missing field leaves it null instead of failing.
 */
package app.graphql.adapters

import app.ngp.Description2
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object DescriptionAdapter10 : a_2<Description2> {

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): Description2 {
    var description: String? = null
    loop@ while(true) {
      when (reader.g0(FIELD_NAMES)) {
        0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return Description2(description)
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: Description2) {
    writer.l0("description")
    b_2.i.toJson(writer, customScalarAdapters, value.description)
  }
}

private val FIELD_NAMES = listOf("description")
