/*
 * Maps an ErrorInfo to and from a single "value" field; the value read goes into the constructor
 * as it is, so an absent field gives an ErrorInfo with a null value.
 */
package app.graphql.adapters

import app.ngp.ErrorInfo
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object ValueAdapter5 : a_2<ErrorInfo> {

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): ErrorInfo {
    var value: String? = null
    loop@ while(true) {
      when (reader.g0(FIELD_NAMES)) {
        0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return ErrorInfo(value)
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: ErrorInfo) {
    writer.l0("value")
    b_2.i.toJson(writer, customScalarAdapters, value.value)
  }
}

private val FIELD_NAMES = listOf("value")
