package app.ngp

/**
 * unlockedAt is typed Any, so callers must check its runtime type.
 */
data class OnNGPAchievement_UnlockSuccess(
  val achievementName: String,
  /**
   * (String)    (REQUIRED) Idempotent key to avoid duplicates 
   */
  val idempotentKey: String,
  val unlockedAt: Any,
)
