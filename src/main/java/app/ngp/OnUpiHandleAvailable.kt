package app.ngp

/**
 * Holds a nullable localized description, and prints it under the OnUPIHandleAvailable label.
 */
data class OnUpiHandleAvailable(
    val localizedDescription: LocalizedDescription?
) {
    override fun toString(): String = "OnUPIHandleAvailable(localizedDescription=$localizedDescription)"
}
