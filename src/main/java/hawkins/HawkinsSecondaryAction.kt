/*
 * Holds a secondary action's label and the callback run on click.
 */
package hawkins

data class HawkinsSecondaryAction(
    val text: String,
    val onClick: () -> Unit
)
