/*
 * Ties a slot client id to its current snapshot data. Both fields are non-null, and both take part
 * in equality and hashing.
 */
package app.ngp

class NgpProgressSlot(
  val slotClientId: String,
  val currentSnapshot: CurrentSnapshotData
){
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpProgressSlot) return false
    if (slotClientId != other.slotClientId) return false
    if (currentSnapshot != other.currentSnapshot) return false
    return true
  }

  override fun hashCode(): Int {
    var result = slotClientId.hashCode()
    // For example, id hash 3 and snapshot hash 7 combine to 31*3+7 = 100.
    result = 31 * result + currentSnapshot.hashCode()
    return result
  }

  override fun toString(): String =
      "NgpProgress_slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
}
