/*
 * Converts the single "currentSnapshot" response field to and from a SlotConflictError2, passing
 * the nested object to SyntheticTest through b_2.c and then b_2.b. Reading and writing use the
 * same call chain, so a change on one side must be made on the other.
 */
package app.graphql.adapters

import app.ngp.CurrentSnapshot
import app.ngp.SlotConflictError2
import s5.a_2
import s5.b_2
import s5.m_2
import w5.f_2
import w5.g_2

object CurrentSnapshotAdapter : a_2<SlotConflictError2> {
  private val RESPONSE_NAMES = listOf("currentSnapshot")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      SlotConflictError2 {
    var playerSnapshot: CurrentSnapshot? = null
    // The loop reads only when the reader's call returns 0 and exits on any other result, so a
    // response without the key gives a null currentSnapshot.
    while (true) {
      when (reader.g0(RESPONSE_NAMES)) {
        0 -> playerSnapshot = b_2.b(b_2.c(SyntheticTest, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SlotConflictError2(
      currentSnapshot = playerSnapshot,
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: SlotConflictError2
  ) {
    writer.l0("currentSnapshot")
    b_2.b(b_2.c(SyntheticTest, true)).toJson(writer, customScalarAdapters, value.currentSnapshot)
  }
}
