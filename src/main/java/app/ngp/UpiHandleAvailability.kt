/*
 * Holds the result of a UPI handle availability check as a typename string with nullable slots for
 * the available case and the unavailable-error case.
 */
package app.ngp

data class UpiHandleAvailability(
    val typename: String,
    val onUpiHandleAvailable: OnUpiHandleAvailable?,
    val onUpiHandleUnavailableError: UpiHandleUnavailableError?
) {
    override fun toString(): String =
        "UpiHandleAvailability(__typename=$typename, onUPIHandleAvailable=$onUpiHandleAvailable" +
            ", onUPIHandleUnavailableError=$onUpiHandleUnavailableError)"
}
