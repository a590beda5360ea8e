/*
 * Carries a __typename string beside four nullable alternatives: a set-handle success, and
 * validation, moderation and unavailable handle errors.
 */
package app.ngp

data class NgpUpiSetHandleData (
    val __typename : String,
    val onUPISetHandleSuccess: OnUpiSetHandleSuccess?,
    val onUPIHandleValidationError : OnUPIHandleValidationError?,
    val onUPIHandleModerationError : UpiHandleModerationError?,
    val onUPIHandleUnavailableError : UpiHandleUnavailableError2?
) {
    /**
     * Two templates joined with + print all five fields in declaration order under the label
     * UpiSetHandle, with null fields shown as null.
     */
    override fun toString(): String =
        "UpiSetHandle(__typename=${__typename}, onUPISetHandleSuccess=$onUPISetHandleSuccess, onUPIHandleValidationError=$onUPIHandleValidationError" +
            ", onUPIHandleModerationError=$onUPIHandleModerationError, onUPIHandleUnavailableError=$onUPIHandleUnavailableError)"
}
