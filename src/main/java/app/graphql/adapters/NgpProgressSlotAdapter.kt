/*
 * Reads and writes NgpProgressSlotData, whose one ngpProgress_slot key holds an object handled by
 * ProgressAdapter, wrapped by b_2.c and b_2.b. The slot is nullable: fromJson leaves it null when
 * the key is absent.
 */
package app.graphql.adapters

import ngp.NgpProgressSlotData
import app.ngp.NgpProgressSlotResult
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

public object NgpProgressSlotAdapter : a_2<NgpProgressSlotData> {
  private val RESPONSE_KEYS: List<String> = listOf("ngpProgress_slot")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      NgpProgressSlotData {
    var ngpProgressSlot: NgpProgressSlotResult? = null
    while(true) {
      when (reader.g0(RESPONSE_KEYS)) {
        // toJson uses this same wrapper chain, so changing only one side would make reading and
        // writing disagree.
        0 -> ngpProgressSlot = b_2.b(b_2.c(ProgressAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpProgressSlotData(
      ngpProgressSlot = ngpProgressSlot
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: NgpProgressSlotData
  ) {
    writer.l0("ngpProgress_slot")
    b_2.b(b_2.c(ProgressAdapter,
        true)).toJson(writer, customScalarAdapters, value.ngpProgressSlot)
  }
}
