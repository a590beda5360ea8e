/*
 * Carries an achievement name and an idempotent key, both required non-null strings.
 */
package app.media

data class NGPAchievement_MarkAsReadInput(
    val achievementName: String,
    val idempotentKey: String,
)
