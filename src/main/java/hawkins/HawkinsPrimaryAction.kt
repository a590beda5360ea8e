/*
 * Holds a primary action's label, branded flag and click callback.
 */
package hawkins

data class HawkinsPrimaryAction(
    val text: String,
    val branded: Boolean,
    val onClick: () -> Unit
)
