/*
 * Carries the locked achievement's name and an optional message, and toString prints them under
 * the OnNGPAchievement_AchievementLockedError label.
 */
package app.ngp

data class OnNGPAchievementAchievementLockedError(
  val achievementName: String,
  val message: String?,
) {
  override fun toString(): String =
    "OnNGPAchievement_AchievementLockedError(achievementName=$achievementName, message=$message)"
}
