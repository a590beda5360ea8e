/*
 * Carries a stat definition name, an integer stat value and an idempotent key.
 */
package app.media

data class NGPStat_SubmitStatValueAsIntInput(
    val statDefinitionName: String,
    val statValue: Int,
    val idempotentKey: String,
)
