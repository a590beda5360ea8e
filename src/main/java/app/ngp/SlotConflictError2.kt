/*
 * Holds an optional current snapshot and prints it under the label
 * OnNGPProgress_SlotConflictError.
 */
package app.ngp

data class SlotConflictError2(
    val currentSnapshot: CurrentSnapshot?
) {
    override fun toString(): String = "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot)"
}
