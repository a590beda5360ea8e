package app.ngp

/**
 * Holds an achievement's name, its idempotent key and the read time; readAt is typed Any, so
 * callers must cast it themselves.
 */
data class OnNGPAchievementMarkAsReadSuccess(
  val achievementName: String,
  val idempotentKey: String,
  val readAt: Any,
) {
  override fun toString(): String =
      "OnNGPAchievement_MarkAsReadSuccess(achievementName=$achievementName, idempotentKey=$idempotentKey, readAt=$readAt)"
}
