/*
 * Wraps an optional save slot progress as response data, printed as ngpProgress_saveSlot.
 */
package app.ngp

import s5.a0_2

data class SaveSlotData(
    val saveSlot: SaveSlotProgress?
) : a0_2.a_2 {
    override fun toString(): String = "Data(ngpProgress_saveSlot=$saveSlot)"
}
