/*
 * Maps the single Boolean "success" field to SuccessData and back, using b_2.l for the value on
 * both paths.
 */
package app.graphql.adapters

import app.ngp.SuccessData
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object SuccessAdapter : a_2<SuccessData> {

  private val RESPONSE_NAMES = listOf("success")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
    SuccessData {
    var success: Boolean? = null
    // Only a 0 result reads the value; any other ends the loop, so a missing "success" leaves
    // success null rather than false.
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> success = b_2.l.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SuccessData(
      success = success,
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: SuccessData
  ) {
    // The key is always written, including when success is null.
    writer.l0("success")
    b_2.l.toJson(writer, customScalarAdapters, value.success)
  }
}
