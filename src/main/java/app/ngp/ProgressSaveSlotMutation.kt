/*
 * Carries the values for one w_2 operation: a slot name, an optional snapshot id, data held as a
 * base64 string and an optional crc. a() writes the four values by name, and b() gives
 * ProgressSaveSlotMutationAdapter wrapped by b_2.d. c() and name() return constants, and d()
 * always throws.
 */
package app.ngp

import app.graphql.adapters.ProgressSaveSlotMutationAdapter
import s5.a_2
import s5.b_2
import s5.m_2
import s5.w_2
import w5.g_2

class ProgressSaveSlotMutation(
  val slotName: String,
  val snapShotId: String?,
  val base64Data: String,
  val crc: String?
):w_2{
  /**
   * Each value is preceded by its name through writer.l0. The non-null slotName and base64Data use
   * b_2.a, while the nullable snapShotId and crc use b_2.i, so the adapter choice matches each
   * field's declared nullability.
   */
  override fun a(writer: g_2, customScalarAdapters: m_2) {
    writer.l0("slotName")
    b_2.a.toJson(writer, customScalarAdapters, slotName)
    writer.l0("snapShotId")
    b_2.i.toJson(
        writer, customScalarAdapters, snapShotId)
    writer.l0("base64Data")
    b_2.a.toJson(writer, customScalarAdapters, base64Data)
    writer.l0("crc")
    b_2.i.toJson(writer, customScalarAdapters, crc)
  }

  override fun b():
      a_2<*> = b_2.d(ProgressSaveSlotMutationAdapter, false)

  /**
   * Every call throws IllegalStateException with this message through Kotlin's error().
   */
  override fun d(): String = error(message = "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun c(): String = "1903c682-7de8-433a-870b-71fc780326c6"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProgressSaveSlotMutation) return false
    if (slotName != other.slotName) return false
    if (snapShotId != other.snapShotId) return false
    if (base64Data != other.base64Data) return false
    if (crc != other.crc) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash folds the four fields in declaration order with multiplier 31, and null optionals
    // count as 0. For example, hashes 1, null, 2 and null give ((31*1+0)*31+2)*31+0 = 29853.
    var result = slotName.hashCode()
    result = 31 * result + (snapShotId?.hashCode() ?: 0)
    result = 31 * result + base64Data.hashCode()
    result = 31 * result + (crc?.hashCode() ?: 0)
    return result
  }

  override fun name(): String = "NgpProgressSaveSlot"

  /**
   * The printed text includes the whole base64Data string, so its length grows with the size of
   * the saved data.
   */
  override fun toString(): String =
      "NgpProgressSaveSlotMutation(slotName=$slotName, snapShotId=$snapShotId, base64Data=$base64Data, crc=$crc)"

  @Suppress("MemberVisibilityCanBePrivate")
  companion object
}
