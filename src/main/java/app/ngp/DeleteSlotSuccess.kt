/*
 * Carries a slot client id and last snapshot id; toString prints both under the
 * OnNGPProgress_DeleteSlotSuccess label.
 */
package app.ngp

data class DeleteSlotSuccess(
    val slotClientId: String,
    val lastSnapshotId: String
) {
    override fun toString(): String =
            "OnNGPProgress_DeleteSlotSuccess(slotClientId=$slotClientId, lastSnapshotId=$lastSnapshotId)"
}
