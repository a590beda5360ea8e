/*
 * Converts a one-field description object to and from JSON, using b_2.i in both directions for the
 * description string.
 */
package app.graphql.adapters

import app.ngp.Description
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object DescriptionAdapter3 : a_2<Description> {
  private val RESPONSE_NAMES: List<String> = listOf("description")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): Description {
    var description: String? = null
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike the adapters that use !!, a missing description just yields null here and does not
    // throw.
    return Description(description = description)
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: Description) {
    writer.l0("description")
    b_2.i.toJson(writer, customScalarAdapters, value.description)
  }
}
