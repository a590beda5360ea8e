/*
 * Represents a save-slot result as its __typename plus three nullable fields, one per possible
 * outcome type: slot conflict error, save success and validation error. toString joins all four
 * values under their schema-style names.
 */
package app.ngp

public data class SaveSlotProgress(
  public val __typename: String,
  public val onNgpProgressSlotConflictError: SlotConflictError2?,
  public val onNgpProgressSaveSlotSuccess: SaveSlotSuccessData?,
  public val onNgpProgressValidationError: ProgressValidationError?,
) {
  override fun toString(): String =
      "NgpProgress_saveSlot(__typename=${__typename}, onNGPProgress_SlotConflictError=$onNgpProgressSlotConflictError" +
          ", onNGPProgress_SaveSlotSuccess=$onNgpProgressSaveSlotSuccess" +
          ", onNGPProgress_ValidationError=$onNgpProgressValidationError)"
}
