/*
 * Describes the NgpProgressDeleteSlot operation by a fixed id and name, supplies the
 * NgpProgressDeleteSlotSelections adapter for its result, and writes slotName and then snapShotId
 * as variables. Asking for the query text throws.
 */
package app.ngp

import app.graphql.adapters.NgpProgressDeleteSlotSelections

data class NgpProgressDeleteSlotMutation(
  val slotName: String,
  val snapShotId: String?,
) : s5.w_2<NgpProgressDeleteSlotData> {
  // Operation id
  override fun c(): String = "c276f430-075a-47f3-a0f2-a96e945be064"

  override fun name(): String = "NgpProgressDeleteSlot"

  override fun d(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  // Adapter for the response data
  override fun b(): s5.a_2<NgpProgressDeleteSlotData> = s5.b_2.d(NgpProgressDeleteSlotSelections)

  // Writes the operation variables
  override fun a(writer: w5.g_2, customScalarAdapters: s5.m_2) {
    writer.l0("slotName")
    // slotName can never be null, while snapShotId may be, and each is passed through a different
    // toJson adapter.
    s5.b_2.a.toJson(writer, customScalarAdapters, slotName)
    writer.l0("snapShotId")
    s5.b_2.i.toJson(writer, customScalarAdapters, snapShotId)
  }
}
