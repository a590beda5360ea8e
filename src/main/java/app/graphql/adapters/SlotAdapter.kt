/*
 * Reads and writes SaveSlotSuccessData, whose single required slot field goes through
 * b_2.c(SlotItemAdapter) under the key "slot" in both directions.
 */
package app.graphql.adapters

import app.ngp.SaveSlotSuccessData
import app.ngp.SlotItem
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object SlotAdapter : a_2<SaveSlotSuccessData> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): SaveSlotSuccessData {
        var slot: SlotItem? = null

        while (true) {
            when (reader.g0(fieldNames)) {
                0 -> slot = b_2.c(SlotItemAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // slot!! throws NullPointerException if the loop ended without a g0 result of 0, so a
        // payload lacking slot fails here.
        return SaveSlotSuccessData(
            slot = slot!!,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: SaveSlotSuccessData
    ) {
        writer.l0("slot")
        b_2.c(SlotItemAdapter).toJson(writer, customScalarAdapters, value.slot)
    }

    private val fieldNames = listOf("slot")
}
