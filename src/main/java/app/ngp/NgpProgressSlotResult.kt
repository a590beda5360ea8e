/*
 * Holds the __typename with two nullable branches, a slot and a validation error, and toString
 * prints them under the NgpProgress_slot label.
 */
package app.ngp

data class NgpProgressSlotResult(
  val __typename: String,
  val onNGPProgress_Slot: OnNGPProgressSlot?,
  val onNGPProgress_ValidationError: NgpProgressValidationError?,
) {
  override fun toString(): String =
    "NgpProgress_slot(__typename=$__typename, onNGPProgress_Slot=$onNGPProgress_Slot, " +
      "onNGPProgress_ValidationError=$onNGPProgress_ValidationError)"
}
