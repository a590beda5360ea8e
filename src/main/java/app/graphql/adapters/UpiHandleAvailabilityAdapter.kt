/*
 * Wraps the "upiHandleAvailability" field into UpiHandleAvailabilityData and writes it back, with
 * the nested object handled by UpiHandleResultAdapter through the same b_2.c and b_2.b calls on
 * both paths.
 */
package app.graphql.adapters

import app.ngp.UpiHandleAvailability
import app.ngp.UpiHandleAvailabilityData
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object UpiHandleAvailabilityAdapter : a_2<UpiHandleAvailabilityData> {

  private val RESPONSE_NAMES = listOf("upiHandleAvailability")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
    UpiHandleAvailabilityData {
    var upiHandleAvailability: UpiHandleAvailability? = null
    // The loop reads only on a 0 result and stops on any other, leaving upiHandleAvailability null
    // when the key is absent.
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> upiHandleAvailability = b_2.b(b_2.c(UpiHandleResultAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpiHandleAvailabilityData(
      upiHandleAvailability = upiHandleAvailability,
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: UpiHandleAvailabilityData
  ) {
    // The key is written whether or not the value is null.
    writer.l0("upiHandleAvailability")
    b_2.b(b_2.c(UpiHandleResultAdapter, true)).toJson(writer, customScalarAdapters, value.upiHandleAvailability)
  }
}
