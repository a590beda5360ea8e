/*
 * Carries a typename string and an optional Alert, compared by value.
 */
package app.ngp

data class UpiHandleModerationError(
    val typename: String,
    val alert: Alert?
) {
    override fun toString(): String = "OnUPIHandleModerationError(__typename=$typename, alert=$alert)"
}
